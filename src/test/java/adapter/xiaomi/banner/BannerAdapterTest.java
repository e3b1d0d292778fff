/*
 * Robolectric tests of the Xiaomi banner adapter. Each test builds an adapter over a fresh
 * activity whose content is a FrameLayout root, with an app callback that records its calls in
 * calls. The tests drive the adapter through loadAd, idle the main looper so that queued load
 * results arrive, and attach the container to root. They then check the adapter's flags and held
 * objects, the container's children and parent, what reached the app, and the lines that
 * AdEventReporter recorded.
 */
package adapter.xiaomi.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.common.util.AdapterInitListener;
import ad.core.Ad;
import ad.core.AdType;
import ad.core.BannerAd;
import ad.core.listener.BannerListenerWrapper;
import ad.core.manager.AdManager;
import ad.core.proxy.banner.BannerProxy;
import ad.core.report.AdError;
import ad.core.report.AdEventReporter;

@RunWith(RobolectricTestRunner.class)
public class BannerAdapterTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private FrameLayout root;
    private BannerAd container;
    private BannerAdapter adapter;

    @Before
    public void setUp() {
        // reported is static, so lines left by an earlier test would shift the indexes and sizes
        // checked below.
        AdEventReporter.reported.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        adapter = newAdapter("banner-1");
    }

    private BannerAdapter newAdapter(String placementId) {
        container = new BannerAd(activity, placementId);
        // The settings carry the placement id under "ad_placement_id" and the kind under "adType",
        // and Map.of rejects null, so placementId must not be null; the callback goes into the
        // wrapper's callbacks holder, through which the test expects events to reach the app.
        BannerAdapter banner = new BannerAdapter(activity,
                new AdapterInitListener(Map.of("ad_placement_id", placementId, "adType", AdType.BANNER)), container);
        ((BannerListenerWrapper) banner.getListener()).callbacks.value = new BannerProxy.Callback("app-banner") {
            @Override
            public void onAdLoaded(Ad ad) {
                // Each override records a line instead of logging, so tests can compare the app's
                // calls in order; "app-banner" is also the key that the click test reads from
                // AdManager.
                calls.add("loaded " + ad.getPlacementId());
            }

            @Override
            public void onAdClicked(Ad ad) {
                calls.add("clicked " + ad.getPlacementId());
            }

            @Override
            public void onAdFailed(Ad ad, AdError error) {
                // Only the error code is recorded, so an empty placement id gives "failed  40001",
                // with two spaces.
                calls.add("failed " + ad.getPlacementId() + " " + error.code);
            }
        };
        return banner;
    }

    /**
     * Idling first lets the load finish; attaching the container to root is what the tests expect
     * to show the banner.
     */
    private void loadAndShow() {
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        root.addView(container);
    }

    @Test
    public void loadHoldsTheAdAndTellsTheApp() {
        adapter.loadAd();
        // Right after loadAd the loader is still loading and the adapter is not ready, so the
        // result must come through a queued task.
        assertTrue(adapter.platformAd.get().isLoading);
        assertFalse(adapter.isReady());

        // Idling delivers the load, which the app hears once and which is recorded as one
        // load_ad_success line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isReady());
        assertEquals(List.of("loaded banner-1"), calls);
        assertEquals(List.of("load_ad_success banner-1"), AdEventReporter.reported);
    }

    @Test
    public void attachingTheContainerShowsTheReadyBanner() {
        loadAndShow();

        // Once attached, the banner view is the container's only child, at height 210, and a shown
        // banner no longer counts as ready; show_ad sits at index 1, after load_ad_success.
        assertEquals(1, container.getChildCount());
        assertEquals(210, container.getLayoutParams().height);
        assertTrue(adapter.shown);
        assertFalse(adapter.isReady());
        assertEquals("show_ad banner-1", AdEventReporter.reported.get(1));
    }

    @Test
    public void clickDismissesRebuildsAndTellsTheApp() {
        loadAndShow();
        // The first loader is kept so the test can see that a click replaces it.
        MMAdBanner loader = adapter.platformAd.get();

        // A click is expected to dismiss the banner, set the app's AdManager state to true, and
        // build a new loader whose config keeps the same container. It should also empty and
        // detach the container and record close_ad before click_ad.
        container.getChildAt(0).performClick();
        assertFalse(adapter.shown);
        assertEquals(Boolean.TRUE, AdManager.getInstance().adStates.get("app-banner"));
        assertNotSame(loader, adapter.platformAd.get());
        assertSame(container, adapter.adConfig.bannerContainer);
        assertEquals(0, container.getChildCount());
        assertNull(container.getParent());
        assertEquals("clicked banner-1", calls.get(1));
        assertEquals(List.of("load_ad_success banner-1", "show_ad banner-1", "close_ad banner-1", "click_ad banner-1"),
                AdEventReporter.reported);
    }

    @Test
    public void closeEmptiesAndDetachesAndRenderFailureReachesOnlyTheApp() {
        loadAndShow();

        // closeAd empties and detaches the container just as a click does, and close_ad lands at
        // index 2, after the load and show lines.
        adapter.closeAd();
        assertFalse(adapter.shown);
        assertEquals(0, container.getChildCount());
        assertNull(container.getParent());
        assertEquals("close_ad banner-1", AdEventReporter.reported.get(2));

        // A render failure after closing adds no report line, so the size stays 3, but it still
        // reaches the app with code 500.
        adapter.platformListener.get().onAdRenderFail(500, "render failed");
        assertEquals(3, AdEventReporter.reported.size());
        assertEquals("failed banner-1 500", calls.get(1));
    }

    @Test
    public void destroyDestroysTheAdAndEmptiesTheContainer() {
        loadAndShow();
        // The shown banner ad is kept so the test can check afterwards that it was destroyed.
        MMBannerAd shownAd = adapter.adHolder.get();
        // Laying out root clears its pending layout request, so isLayoutRequested afterwards shows
        // that destroy led to a new one.
        root.layout(0, 0, 100, 100);

        adapter.destroy();
        assertTrue(shownAd.destroyed);
        assertEquals(0, container.getChildCount());
        assertTrue(root.isLayoutRequested());
    }

    @Test
    public void loadIsSkippedWhileLoadingOrShownAndReplaysWhenReady() {
        adapter.loadAd();
        MMAdBanner loader = adapter.platformAd.get();
        // A second loadAd while the first is loading is expected to keep the same loader, leaving
        // one report line after idling.
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loader, adapter.platformAd.get());
        assertEquals(1, AdEventReporter.reported.size());

        // With an ad ready and not shown, loadAd is expected to replay the success at once,
        // without idling: the app hears loaded twice and two lines are recorded.
        adapter.loadAd();
        assertFalse(adapter.platformAd.get().isLoading);
        assertEquals(List.of("loaded banner-1", "loaded banner-1"), calls);
        assertEquals(2, AdEventReporter.reported.size());

        // Attaching shows the banner and records show_ad as the third line; loadAd while shown is
        // expected to add nothing, so the count stays at three after idling.
        root.addView(container);
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, AdEventReporter.reported.size());
    }

    @Test
    public void blankPlacementIdEndsInLoadFailed() {
        // An empty placement id passes Map.of, but its load is expected to fail: the recorded line
        // is the event name followed by a space and nothing else.
        adapter = newAdapter("");
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adapter.isReady());
        assertEquals(List.of("load_ad_failed "), AdEventReporter.reported);
        assertEquals(List.of("failed  40001"), calls);
    }
}
