/*
 * Marker type for the app's banner callbacks, such as BannerProxy.Callback.
 */
package ad.core.callback;

public interface BannerCallback {
}
