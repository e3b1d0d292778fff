/*
 * Maps a ViewParent to itself when it is a ViewGroup and to null otherwise, so a Maybe chain keeps
 * only parents that can removeView. One shared, stateless INSTANCE serves every call.
 */
package adapter.xiaomi.banner;

import android.view.ViewGroup;
import android.view.ViewParent;

import ad.common.util.function.ValueMapper;

public final class ParentToViewGroup implements ValueMapper
{
    public static final ParentToViewGroup INSTANCE = new ParentToViewGroup();

    @Override
    public final Object apply(Object value) {
        ViewParent parent = (ViewParent) value;
        Object result;
        if (parent instanceof ViewGroup) {
            result = parent;
        } else {
            result = null;
        }

        return result;
    }
}
