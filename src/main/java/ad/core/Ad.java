/*
 * An ad that the app requests, known by its placement id.
 */
package ad.core;

public interface Ad {
    String getPlacementId();
}
