/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): one loaded banner. show puts a
 * plain placeholder view into the banner container that the config names and reports the show; a
 * click on that view reports a click. Dismissal and render failure stand for the real ad's own
 * events: a run or a test calls the listener as the SDK would.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;
    public boolean destroyed;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = config.bannerContainer;
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(255, 204, 0));
        placeholder.setOnClickListener(view -> listener.onAdClicked());
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMessage);

        void onAdShow();
    }
}
