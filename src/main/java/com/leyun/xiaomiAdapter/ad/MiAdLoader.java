/*
 * Turns a Xiaomi SDK error into the core's AdError. The app.ad AdError is returned because it is
 * also the ad.core one, so every adapter can take it.
 */
package com.leyun.xiaomiAdapter.ad;

import app.ad.core.track.AdError;

public final class MiAdLoader {
    private MiAdLoader() {
    }

    public static AdError buildXiaomiAdapterError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage);
    }
}
