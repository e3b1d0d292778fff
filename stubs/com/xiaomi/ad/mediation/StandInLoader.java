/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): what the three stand-in loaders
 * share. No ad is fetched. A load answers later on the main looper, never inside load(): a blank
 * placement id with an MMAdError, any other id with a new ad. isLoading is true from load until
 * that answer.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class StandInLoader {
    public static final int BLANK_PLACEMENT_ID = 40001;

    public final String placementId;
    public boolean isLoading;
    private Handler mainHandler;

    protected StandInLoader(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    protected final void answer(Runnable onLoaded, Consumer<MMAdError> onError) {
        isLoading = true;
        mainHandler.post(() -> {
            isLoading = false;
            if (placementId == null || placementId.trim().isEmpty()) {
                onError.accept(new MMAdError(BLANK_PLACEMENT_ID, "placement id is blank"));
            } else {
                onLoaded.run();
            }
        });
    }
}
