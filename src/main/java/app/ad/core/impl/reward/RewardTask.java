/*
 * Runs on a session's handler once a reward is granted and logs it with its time.
 */
package app.ad.core.impl.reward;

import android.util.Log;

import app.ad.core.manager.AdClock;

public final class RewardTask implements Runnable {
    public static final RewardTask INSTANCE = new RewardTask();

    private RewardTask() {
    }

    @Override
    public void run() {
        Log.i("RewardTask", "reward granted at " + AdClock.lastRewardTime);
    }
}
