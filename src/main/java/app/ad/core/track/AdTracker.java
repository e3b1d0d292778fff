/*
 * The app.ad name of the core's event reporter: a reward video adapter's events go into the same
 * record as AdEventReporter's.
 */
package app.ad.core.track;

import ad.core.report.AdEventReporter;
import app.ad.common.lang.ValueHolder;
import app.ad.core.adapter.RewardVideoAdapter;

public class AdTracker extends AdEventReporter {
    public static void report(AdEvent event, RewardVideoAdapter adapter, ValueHolder<?> platformAd) {
        record(event.name(), adapter.getPlacementId());
    }
}
