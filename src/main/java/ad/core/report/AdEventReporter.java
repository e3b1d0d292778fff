/*
 * Records each ad event that an adapter reports, as "event placementId" in the order they happen,
 * and logs it.
 */
package ad.core.report;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ad.common.util.Maybe;
import ad.core.AdAdapter;

public class AdEventReporter {
    public static final List<String> reported = new ArrayList<>();

    public static void report(AdEvent event, AdAdapter<?, ?, ?, ?> adapter, Maybe<?> platformAd) {
        record(event.name(), adapter.getPlacementId());
    }

    protected static void record(String event, String placementId) {
        String line = event + " " + placementId;
        reported.add(line);
        Log.i("AdEventReporter", line);
    }
}
