/*
 * Marker type for the app's interstitial callbacks, such as InterstitialProxy.Callback.
 */
package ad.core.callback;

public interface InterstitialCallback {
}
