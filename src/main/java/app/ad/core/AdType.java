/*
 * The app.ad ad kinds; reward video is the only one listed.
 */
package app.ad.core;

public enum AdType {
    REWARD_VIDEO
}
