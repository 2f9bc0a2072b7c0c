package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.animation.Interpolator;

/**
 * Draws a button's elevation shadow and touch feedback; each API level has its own subclass.
 * The subclass sets the elevations per state and lays out the background with room for the
 * shadow, which updateShadowBounds refreshes.
 */
public abstract class ShadowDelegate {
    final int[] statePressed = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    final int[] stateFocused = {android.R.attr.state_focused, android.R.attr.state_enabled};
    final int[] stateEnabled = {android.R.attr.state_enabled};
    final int[] stateDisabled = new int[0];

    final VisibilityImageButton view;
    final ShadowConfig config;
    final Interpolator interpolator = new FastOutSlowInInterpolator();
    private final Rect paddingRect = new Rect();

    Drawable drawable;
    float shadowSize;

    ShadowDelegate(VisibilityImageButton view, ShadowConfig config) {
        this.view = view;
        this.config = config;
    }

    /**
     * Sets the background to draw and the shadow's size around it.
     */
    void setBackground(Drawable drawable, float shadowSize) {
        this.drawable = drawable != null ? DrawableCompat.wrap(drawable) : null;
        this.shadowSize = shadowSize;
        updateShadowBounds();
    }

    public abstract float getElevation();

    abstract void setElevations(float elevation, float pressedTranslationZ);

    void setRippleColor(int color) {
        if (drawable != null) {
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), color);
        }
    }

    abstract void onStateChange(int[] state);

    abstract boolean isTouchFeedbackEnabled();

    abstract void getPaddingRect(Rect rect);

    abstract void onShadowChanged();

    abstract void setBackgroundWithInset(Rect padding);

    abstract void refreshShadow();

    /**
     * Works out the padding the shadow needs and lays the background out inside it.
     */
    final void updateShadowBounds() {
        getPaddingRect(paddingRect);
        onShadowChanged();
        setBackgroundWithInset(paddingRect);
    }
}
