/*
 * Starts the first interstitial load when InterstitialAdapter has no loader yet: createAd builds
 * loader, listener and config, the load starts on that new loader and loading is set until it
 * answers.
 */
package adapter.xiaomi.interstitial;

public final class InterstitialLoaderInit implements Runnable
{
    public final InterstitialAdapter adapter;

    @Override
    public final void run() {
        adapter.createAd();
        adapter.platformAd.get().load(adapter.adConfig, adapter.platformListener.get());
        adapter.loading = true;
    }

    public InterstitialLoaderInit(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }
}
