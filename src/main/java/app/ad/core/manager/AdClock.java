package app.ad.core.manager;

public final class AdClock {
    /** When the last reward was granted, in milliseconds since the epoch; 0 before any. */
    public static long lastRewardTime;

    private AdClock() {
    }
}
