/*
 * The kinds of ad that the core adapters serve: banner and interstitial.
 */
package ad.core;

public enum AdType {
    BANNER,
    INTERSTITIAL
}
