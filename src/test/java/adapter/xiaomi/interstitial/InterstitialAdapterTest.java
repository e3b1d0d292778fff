/*
 * Robolectric tests of the Xiaomi interstitial adapter. Each test builds an adapter over a fresh
 * activity with an app callback that records its calls, loads by idling the main looper, and shows
 * with showAd. The tests check the loading and shown flags, the held ad, the app's calls, the
 * StatsReporter events and the AdEventReporter lines.
 */
package adapter.xiaomi.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xiaomi.ad.mediation.StandInLoader;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.common.stats.StatsReporter;
import ad.common.util.AdapterInitListener;
import ad.core.Ad;
import ad.core.AdType;
import ad.core.InterstitialAd;
import ad.core.listener.InterstitialListenerWrapper;
import ad.core.proxy.interstitial.InterstitialProxy;
import ad.core.report.AdError;
import ad.core.report.AdEventReporter;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdapterTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private InterstitialAdapter adapter;

    @Before
    public void setUp() {
        // Both records are process-wide, so they are cleared before each test to keep the exact
        // list comparisons independent.
        AdEventReporter.reported.clear();
        StatsReporter.getInstance().events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = newAdapter("inters-1");
    }

    private InterstitialAdapter newAdapter(String placementId) {
        // The settings mirror the banner test's but with AdType.INTERSTITIAL; the callback goes
        // into the wrapper's callbacks holder, through which the test expects the app to hear
        // events.
        InterstitialAdapter interstitial = new InterstitialAdapter(activity,
                new AdapterInitListener(Map.of("ad_placement_id", placementId, "adType", AdType.INTERSTITIAL)),
                new InterstitialAd(placementId));
        ((InterstitialListenerWrapper) interstitial.getListener()).callbacks.value = new InterstitialProxy.Callback() {
            @Override
            public void onAdClicked(Ad ad) {
                calls.add("clicked");
            }

            @Override
            public void onAdClosed(Ad ad) {
                calls.add("closed");
            }

            @Override
            public void onAdFailed(Ad ad, AdError error) {
                // Code and message are both recorded, so the blank-id test can match the loader's
                // error text.
                calls.add("failed " + error.code + " " + error.message);
            }
        };
        return interstitial;
    }

    /**
     * Returns the ad that the adapter holds after showing, for tests that drive its listener or
     * check its destruction.
     */
    private MMFullScreenInterstitialAd loadAndShow() {
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showAd();
        return adapter.adHolder.get();
    }

    @Test
    public void loadHoldsTheAd() {
        adapter.loadAd();
        // loading is set as soon as the load starts and is cleared when the result arrives during
        // idling.
        assertTrue(adapter.loading);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.loading);
        assertTrue(adapter.isReady());
        assertEquals(List.of("load_ad_success inters-1"), AdEventReporter.reported);
    }

    @Test
    public void showShowsTheHeldAdOnlyWhenThereIsOne() {
        // showAd before any load is expected to do nothing, so isShow stays false.
        adapter.showAd();
        assertFalse(adapter.isShow());

        MMFullScreenInterstitialAd ad = loadAndShow();
        // Showing is expected to give the ad the adapter's platform listener, make the adapter
        // shown and no longer ready, record the single stats event dp_inters, and add show_ad
        // after load_ad_success.
        assertSame(adapter.platformListener.get(), ad.interactionListener);
        assertTrue(adapter.isShow());
        assertFalse(adapter.isReady());
        assertEquals(List.of("dp_inters"), StatsReporter.getInstance().events);
        assertEquals("show_ad inters-1", AdEventReporter.reported.get(1));
    }

    @Test
    public void clickCloseSkipAndRenderFailureReachTheApp() {
        MMFullScreenInterstitialAd ad = loadAndShow();
        InterstitialAdapter.InterstitialAdListener listener = adapter.platformListener.get();

        // A click leaves the ad shown, while a close, a skip and a render failure each clear
        // shown, so the test sets shown again before each later event.
        listener.onAdClicked(ad);
        assertTrue(adapter.isShow());
        listener.onAdClosed(ad);
        assertFalse(adapter.isShow());
        adapter.shown = true;
        // A skip is expected to reach the app as a close, which gives two "closed" entries and two
        // close_ad lines.
        listener.onAdVideoSkipped(ad);
        assertFalse(adapter.isShow());
        adapter.shown = true;
        // A render failure also clears loaded and reaches the app with its code and message, but
        // records no report line.
        adapter.loaded = true;
        listener.onAdRenderFail(ad, 7, "no render");
        assertFalse(adapter.isShow());
        assertFalse(adapter.loaded);

        assertEquals(List.of("clicked", "closed", "closed", "failed 7 no render"), calls);
        assertEquals(List.of("load_ad_success inters-1", "show_ad inters-1", "click_ad inters-1",
                "close_ad inters-1", "close_ad inters-1"), AdEventReporter.reported);
    }

    @Test
    public void destroyDestroysTheHeldAd() {
        MMFullScreenInterstitialAd ad = loadAndShow();
        // destroy is expected to destroy the held ad even after it was shown.
        adapter.destroy();
        assertTrue(ad.destroyed);
    }

    @Test
    public void loadIsSkippedWhileLoadingOrShownAndReplaysWhenReady() {
        adapter.loadAd();
        MMAdFullScreenInterstitial loader = adapter.platformAd.get();
        // A second loadAd while loading is expected to keep the same loader and add no report
        // line.
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loader, adapter.platformAd.get());
        assertEquals(1, AdEventReporter.reported.size());

        // Once an ad is ready, loadAd is expected to replay the success without a new load:
        // loading stays false and a second line is recorded.
        adapter.loadAd();
        assertFalse(adapter.loading);
        assertTrue(adapter.isReady());
        assertEquals(2, AdEventReporter.reported.size());

        // After showing, loadAd is expected neither to start a load nor to replace the loader.
        adapter.showAd();
        adapter.loadAd();
        assertFalse(adapter.loading);
        assertSame(loader, adapter.platformAd.get());
    }

    @Test
    public void blankPlacementIdEndsInOnAdFailed() {
        // A blank placement id is expected to end loading with nothing ready, pass the loader's
        // error code and message to the app, and record load_ad_failed followed by the empty id.
        adapter = newAdapter("");
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adapter.loading);
        assertFalse(adapter.isReady());
        assertEquals(List.of("failed " + StandInLoader.BLANK_PLACEMENT_ID + " placement id is blank"), calls);
        assertEquals(List.of("load_ad_failed "), AdEventReporter.reported);
    }
}
