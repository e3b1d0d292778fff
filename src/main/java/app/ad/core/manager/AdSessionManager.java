/*
 * Hands out the session for a reward listener's key, made on first use with a fresh RewardState
 * and a handler on the main looper.
 */
package app.ad.core.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.ad.core.impl.reward.RewardState;
import app.ad.core.impl.session.AdSession;

public class AdSessionManager {
    private static final AdSessionManager INSTANCE = new AdSessionManager();

    private final Map<String, AdSession> sessions = new HashMap<>();

    public static AdSessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized AdSession getSession(String key) {
        return sessions.computeIfAbsent(key, k -> new AdSession(k, new RewardState(), new Handler(Looper.getMainLooper())));
    }
}
