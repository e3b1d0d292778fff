/*
 * Starts the first banner load when BannerAdapter has no MMAdBanner loader yet: createAd builds
 * loader, listener and config, and the load starts on that new loader.
 */
package adapter.xiaomi.banner;

public final class BannerLoaderInit implements Runnable
{
    public final BannerAdapter adapter;

    @Override
    public final void run() {
        adapter.createAd();
        adapter.platformAd.get().load(adapter.adConfig, adapter.platformListener.get());
    }

    public BannerLoaderInit(BannerAdapter adapter) {
        this.adapter = adapter;
    }
}
