package app.ad.reward.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.leyun.xiaomiAdapter.usercenter.MiUserCenter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.common.stats.StatsReporter;
import ad.core.report.AdEventReporter;
import app.ad.common.lang.ParamContainer;
import app.ad.core.Ad;
import app.ad.core.AdType;
import app.ad.core.RewardVideoAd;
import app.ad.core.callback.RewardVideoCallback;
import app.ad.core.impl.reward.RewardState;
import app.ad.core.impl.reward.listener.DefaultRewardListener;
import app.ad.core.manager.AdClock;
import app.ad.core.manager.AdSessionManager;
import app.ad.core.track.AdError;

@RunWith(RobolectricTestRunner.class)
public class XiaomiRewardVideoAdapterTest {
    /**
     * Holds, in order, each app callback the listener installed by newAdapter receives: loaded,
     * failed with code and message, clicked or closed.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private XiaomiRewardVideoAdapter adapter;
    /**
     * Unique per adapter through the nanoTime suffix, so a test looks up only the session of the
     * adapter it made last.
     */
    private String sessionKey;

    @Before
    public void setUp() {
        // These reporter lists outlive a single test, so they are emptied here; otherwise checks
        // such as reported.get(1) or a size would count events from earlier tests.
        AdEventReporter.reported.clear();
        StatsReporter.getInstance().events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = newAdapter("reward-1");
    }

    /**
     * Builds an adapter for the given placement id and puts a DefaultRewardListener into its
     * callback's holder, overriding four events to append to calls while the rest keep the default
     * behaviour. It also resets sessionKey to the new listener's session.
     */
    private XiaomiRewardVideoAdapter newAdapter(String placementId) {
        XiaomiRewardVideoAdapter reward = new XiaomiRewardVideoAdapter(activity,
                new ParamContainer(Map.of("ad_placement_id", placementId, "adType", AdType.REWARD_VIDEO)),
                new RewardVideoAd(placementId));
        sessionKey = "session-" + placementId + System.nanoTime();
        ((RewardVideoCallback) reward.getAdCallback()).listenerHolder.value = new DefaultRewardListener(sessionKey) {
            @Override
            public void onLoaded(Ad ad) {
                calls.add("loaded");
            }

            @Override
            public void onLoadFailed(Ad ad, AdError error) {
                // A failure entry joins the error code and message, e.g. the blank id test expects
                // BLANK_PLACEMENT_ID followed by "placement id is blank".
                calls.add("failed " + error.code + " " + error.message);
            }

            @Override
            public void onClicked(Ad ad) {
                calls.add("clicked");
            }

            @Override
            public void onClosed(Ad ad) {
                calls.add("closed");
            }
        };
        return reward;
    }

    private MMRewardVideoAd loadAndShow() {
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showAd();
        return adapter.rewardAdHolder.get();
    }

    @Test
    public void loadSendsTheConfigAndHoldsTheAd() {
        // Set before loadAd because the config it builds is expected to carry this id as userId.
        MiUserCenter.userId = "mi-42";
        adapter.loadAd();
        assertTrue(adapter.loading);
        MMAdConfig config = adapter.mmAdConfig;
        assertEquals(1080, config.imageWidth);
        assertEquals(1920, config.viewHeight);
        assertEquals(5, config.rewardCount);
        assertEquals("gold", config.rewardName);
        assertEquals("mi-42", config.userId);
        assertSame(activity, config.activity);

        // Running the posted answer is expected to clear loading, hold the ad, fire one onLoaded
        // and report one load success.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.loading);
        assertTrue(adapter.isReady());
        assertEquals(List.of("loaded"), calls);
        assertEquals(List.of("load_ad_success reward-1"), AdEventReporter.reported);
    }

    @Test
    public void showShowsTheHeldAd() {
        MMRewardVideoAd ad = loadAndShow();
        // showAd is expected to give the SDK ad the adapter's own listener and to leave the
        // adapter not ready; the show report follows the load success at index 0.
        assertSame(adapter.listenerHolder.get(), ad.interactionListener);
        assertFalse(adapter.isReady());
        assertEquals("show_ad reward-1", AdEventReporter.reported.get(1));
    }

    @Test
    public void rewardMarksTheSessionAndRunsRewardTask() {
        MMRewardVideoAd ad = loadAndShow();
        // Cleared so the RewardTask log counts below see only what the reward causes.
        ShadowLog.clear();
        long before = System.currentTimeMillis();

        adapter.listenerHolder.get().onAdReward(ad, new MMAdReward());
        assertEquals(List.of("earn_reward"), StatsReporter.getInstance().events);
        assertTrue(((RewardState) AdSessionManager.getInstance().getSession(sessionKey).state).rewarded);
        assertTrue(AdClock.lastRewardTime >= before);
        // The reward task is posted rather than run inside onAdReward: no RewardTask log exists
        // until the looper idles, then exactly one does.
        assertTrue(ShadowLog.getLogsForTag("RewardTask").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("RewardTask").size());
    }

    @Test
    public void clickCloseSkipCompleteAndPlayErrorReachTheApp() {
        MMRewardVideoAd ad = loadAndShow();
        XiaomiRewardVideoAdapter.RewardVideoListener listener = adapter.listenerHolder.get();
        // The reward comes first, so the false rewarded flag checked at the end shows that a later
        // event clears it.
        listener.onAdReward(ad, new MMAdReward());

        listener.onAdClicked(ad);
        listener.onAdClosed(ad);
        listener.onAdVideoSkipped(ad);
        listener.onAdVideoComplete(ad);
        // Five reports here: load success, show, click and two closes, so exactly one of skip and
        // video end reports a second close.
        assertEquals(5, AdEventReporter.reported.size());
        // A play error is expected to be reported as load_ad_failed without any failed callback
        // reaching the app, as the calls list below shows.
        listener.onAdError(ad, new MMAdError(3, "cannot play"));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(((RewardState) AdSessionManager.getInstance().getSession(sessionKey).state).rewarded);
        assertEquals(List.of("loaded", "clicked", "closed", "closed"), calls);
        assertEquals(List.of("load_ad_success reward-1", "show_ad reward-1", "click_ad reward-1", "close_ad reward-1",
                "close_ad reward-1", "load_ad_failed reward-1"), AdEventReporter.reported);
    }

    @Test
    public void destroyDestroysTheHeldAd() {
        MMRewardVideoAd ad = loadAndShow();
        adapter.destroy();
        assertTrue(ad.destroyed);
    }

    /**
     * A loadAd while loading is ignored: the loader is kept and one success is reported. A loadAd
     * once an ad is held starts no load but replays onLoaded and reports again, leaving loading
     * false.
     */
    @Test
    public void loadIsSkippedWhileLoadingAndReplaysWhenReady() {
        adapter.loadAd();
        MMAdRewardVideo loader = adapter.adLoaderHolder.get();
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loader, adapter.adLoaderHolder.get());
        assertEquals(1, AdEventReporter.reported.size());

        adapter.loadAd();
        assertFalse(adapter.loading);
        assertEquals(List.of("loaded", "loaded"), calls);
        assertEquals(2, AdEventReporter.reported.size());
    }

    @Test
    public void blankPlacementIdEndsInOnLoadFailed() {
        adapter = newAdapter("");
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adapter.loading);
        assertFalse(adapter.isReady());
        assertEquals(List.of("failed " + StandInLoader.BLANK_PLACEMENT_ID + " placement id is blank"), calls);
        assertEquals(List.of("load_ad_failed "), AdEventReporter.reported);
    }
}
