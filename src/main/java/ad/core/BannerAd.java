/*
 * The banner container: the app places this view in its layout, and the banner adapter shows its
 * ad inside it.
 */
package ad.core;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAd extends FrameLayout implements Ad {
    public final String placementId;

    public BannerAd(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /**
     * What a banner adapter hands out for the app's banner callbacks.
     */
    public interface Listener {
    }
}
