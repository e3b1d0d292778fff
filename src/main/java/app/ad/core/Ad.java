/*
 * The app.ad name of the core Ad, used by app.ad ads such as RewardVideoAd.
 */
package app.ad.core;

public interface Ad extends ad.core.Ad {
}
