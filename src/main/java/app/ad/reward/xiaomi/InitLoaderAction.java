/*
 * Starts the first load when the adapter has no SDK loader yet: initAd builds loader, listener
 * and config, and the load starts on that new loader.
 */
package app.ad.reward.xiaomi;

public final class InitLoaderAction implements Runnable {

    public final XiaomiRewardVideoAdapter owner;

    public InitLoaderAction(XiaomiRewardVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        XiaomiRewardVideoAdapter adapter = owner;
        adapter.initAd();
        adapter.adLoaderHolder.get().load(adapter.mmAdConfig, adapter.listenerHolder.get());
        adapter.loading = true;
    }
}
