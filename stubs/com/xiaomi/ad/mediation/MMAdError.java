/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): the error a load or a play
 * answers with, a code and a message.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
