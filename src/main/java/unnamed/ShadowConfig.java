package unnamed;

import android.graphics.drawable.Drawable;

/**
 * What a ShadowDelegate needs from the view it draws for: whether a shadow is wanted, its largest
 * size, and where the background with room for the shadow goes.
 */
public interface ShadowConfig {
    boolean isShadowEnabled();

    float getMaxShadowSize();

    void setBackgroundDrawable(Drawable background);
}
