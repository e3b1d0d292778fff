/*
 * The app's side of the three Xiaomi adapters, run under Robolectric: it makes each adapter with
 * its settings and ad, puts the app's callback where the adapter reads it, loads, shows and then
 * delivers the events that a person's actions would cause on the stand-in SDK's ads. Every callback
 * and every reported event is printed as it happens. Not a test: it asserts nothing.
 * Run: mvn -q test -Dtest=Example
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import ad.common.util.AdapterInitListener;
import ad.core.AdType;
import ad.core.BannerAd;
import ad.core.InterstitialAd;
import ad.core.listener.BannerListenerWrapper;
import ad.core.listener.InterstitialListenerWrapper;
import ad.core.proxy.banner.BannerProxy;
import ad.core.proxy.interstitial.InterstitialProxy;
import adapter.xiaomi.banner.BannerAdapter;
import adapter.xiaomi.interstitial.InterstitialAdapter;
import app.ad.common.lang.ParamContainer;
import app.ad.core.RewardVideoAd;
import app.ad.core.callback.RewardVideoCallback;
import app.ad.core.impl.reward.listener.DefaultRewardListener;
import app.ad.reward.xiaomi.XiaomiRewardVideoAdapter;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Sends android.util.Log output to standard out, so logged events show in the console
        // alongside the printed headings.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        // The layout becomes the content view so the banner container can be attached to a window
        // hierarchy.
        activity.setContentView(layout);

        System.out.println("== banner: load, attach to the layout so it shows, then a close");
        BannerAd bannerAd = new BannerAd(activity, "banner-home");
        BannerAdapter banner = new BannerAdapter(activity,
                new AdapterInitListener(Map.of("ad_placement_id", "banner-home", "adType", AdType.BANNER)), bannerAd);
        ((BannerListenerWrapper) banner.getListener()).callbacks.value = new BannerProxy.Callback("home-banner");
        banner.loadAd();
        idle();
        layout.addView(bannerAd);
        System.out.println("banner container holds " + bannerAd.getChildCount() + " ad view(s)");
        banner.closeAd();

        System.out.println("== interstitial: load, show, then the person closes it");
        InterstitialAdapter interstitial = new InterstitialAdapter(activity,
                new AdapterInitListener(Map.of("ad_placement_id", "inters-level", "adType", AdType.INTERSTITIAL)),
                new InterstitialAd("inters-level"));
        ((InterstitialListenerWrapper) interstitial.getListener()).callbacks.value = new InterstitialProxy.Callback();
        interstitial.loadAd();
        idle();
        interstitial.showAd();
        // After showAd the adapter holds the SDK ad; calling its interaction listener directly
        // stands in for the person closing the interstitial.
        MMFullScreenInterstitialAd shownInterstitial = interstitial.adHolder.get();
        shownInterstitial.interactionListener.onAdClosed(shownInterstitial);

        System.out.println("== reward video: load, show, the video grants its reward, then the person closes it");
        XiaomiRewardVideoAdapter reward = new XiaomiRewardVideoAdapter(activity,
                new ParamContainer(Map.of("ad_placement_id", "reward-coins", "adType", app.ad.core.AdType.REWARD_VIDEO)),
                new RewardVideoAd("reward-coins"));
        ((RewardVideoCallback) reward.getAdCallback()).listenerHolder.value = new DefaultRewardListener("coins-session");
        reward.loadAd();
        idle();
        reward.showAd();
        MMRewardVideoAd shownVideo = reward.rewardAdHolder.get();
        shownVideo.interactionListener.onAdReward(shownVideo, new MMAdReward());
        shownVideo.interactionListener.onAdClosed(shownVideo);
        // Runs work the reward posted to the main looper, such as the task the adapter test sees
        // logged under RewardTask.
        idle();

        System.out.println("== interstitial with a blank placement id: the load fails");
        InterstitialAdapter blank = new InterstitialAdapter(activity,
                new AdapterInitListener(Map.of("ad_placement_id", "", "adType", AdType.INTERSTITIAL)),
                new InterstitialAd(""));
        ((InterstitialListenerWrapper) blank.getListener()).callbacks.value = new InterstitialProxy.Callback();
        blank.loadAd();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
