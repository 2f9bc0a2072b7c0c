/*
 * Wraps a packed ARGB colour int in a ColorDrawable, a plain fill with no intrinsic size.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Drawables made in code.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable fromColor(int color) {
        return new ColorDrawable(color);
    }
}
