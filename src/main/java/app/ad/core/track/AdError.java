/*
 * The app.ad name of the core's AdError.
 */
package app.ad.core.track;

public class AdError extends ad.core.report.AdError {
    public AdError(int code, String message) {
        super(code, message);
    }
}
