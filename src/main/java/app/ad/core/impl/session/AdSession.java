/*
 * One session of the app's ad use under a key: its state and the handler its callbacks run on.
 */
package app.ad.core.impl.session;

import android.os.Handler;

public class AdSession {
    public final String key;
    public final Object state;
    public final Handler callbackHandler;

    public AdSession(String key, Object state, Handler callbackHandler) {
        this.key = key;
        this.state = state;
        this.callbackHandler = callbackHandler;
    }
}
