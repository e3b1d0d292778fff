/*
 * Queues a task to run on the thread of the given handler.
 */
package app.ad.common.lang;

import android.os.Handler;

public final class Threads {
    private Threads() {
    }

    public static void post(Handler handler, Runnable task) {
        handler.post(task);
    }
}
