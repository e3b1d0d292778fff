/*
 * Marker type for the app's reward video listeners, such as DefaultRewardListener.
 */
package app.ad.core.listener;

public interface AdEventListener {
}
