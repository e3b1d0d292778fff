/*
 * The app.ad name of the statistics recorder: EventReporter.getInstance() is StatsReporter's one
 * instance, so both names record into one list.
 */
package app.ad.common.stat;

import ad.common.stats.StatsReporter;

public class EventReporter extends StatsReporter {
    private EventReporter() {
    }
}
