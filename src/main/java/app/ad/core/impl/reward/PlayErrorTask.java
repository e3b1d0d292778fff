/*
 * Runs on a session's handler after a video failed to play: the session's reward is cleared and
 * the error logged.
 */
package app.ad.core.impl.reward;

import android.util.Log;

import app.ad.core.impl.session.AdSession;

public final class PlayErrorTask implements Runnable {
    public final AdSession session;

    public PlayErrorTask(AdSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        ((RewardState) session.state).rewarded = false;
        Log.w("PlayErrorTask", "video failed to play in session " + session.key);
    }
}
