/*
 * The app.ad name of the adapter settings, read with getValue.
 */
package app.ad.common.lang;

import java.util.Map;

import ad.common.util.AdapterInitListener;

public class ParamContainer extends AdapterInitListener {
    public ParamContainer(Map<String, ?> values) {
        super(values);
    }

    public <T> T getValue(String key, T defaultValue) {
        return get(key, defaultValue);
    }
}
