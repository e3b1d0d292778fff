/*
 * The settings that the app hands an adapter, by key (for instance "ad_placement_id" and
 * "adType").
 */
package ad.common.util;

import java.util.HashMap;
import java.util.Map;

public class AdapterInitListener {
    private final Map<String, Object> values;

    public AdapterInitListener(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    // The stored value, or defaultValue when the key holds none.
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return value != null ? (T) value : defaultValue;
    }
}
