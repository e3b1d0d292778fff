/*
 * The app.ad event names that AdTracker records, each written before the placement id.
 */
package app.ad.core.track;

public enum AdEvent {
    load_ad_success,
    load_ad_failed,
    show_ad,
    click_ad,
    close_ad
}
