/*
 * Records named statistics events, such as "dp_inters" for a shown interstitial, in the order they
 * happen, and logs each one.
 */
package ad.common.stats;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public final List<String> events = new ArrayList<>();

    protected StatsReporter() {
    }

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void onEvent(String name) {
        events.add(name);
        Log.i("StatsReporter", name);
    }
}
