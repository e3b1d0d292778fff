/*
 * Keeps the latest state that the adapters report for each ad id.
 */
package ad.core.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public final Map<String, Boolean> adStates = new ConcurrentHashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void updateAdState(String adId, boolean state) {
        adStates.put(adId, state);
    }
}
