/*
 * Applies elevation, ripple colour, shadow padding and background inset for a
 * VisibilityImageButton, using the platform's own elevation. On API 21 only, setElevations sets
 * elevation and translationZ once, from the view's current enabled, pressed and focused state. On
 * later releases it installs a StateListAnimator instead, and the framework then runs it on each
 * state change, which is why onStateChange is empty here. When config enables shadows,
 * getPaddingRect and setBackgroundWithInset reserve room around the drawable, and
 * updateShadowBounds is rerun after elevation changes and on refreshShadow.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LollipopShadowDelegate extends ShadowDelegate {

    /**
     * Holds the last wrapper built by setBackgroundWithInset; it is replaced on each call made
     * while shadows are enabled.
     */
    private InsetDrawable insetDrawable;

    public LollipopShadowDelegate(VisibilityImageButton view, ShadowConfig config) {
        super(view, config);
    }

    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    void setElevations(float elevation, float pressedTranslationZ) {
        // Only SDK 21 takes this branch. Because the values are written once, they reflect the
        // state at the time of this call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                if (this.view.isFocused() || this.view.isPressed()) {
                    this.view.setTranslationZ(pressedTranslationZ);
                } else {
                    this.view.setTranslationZ(0.0F);
                }
            } else {
                this.view.setElevation(0.0F);
                this.view.setTranslationZ(0.0F);
            }
        } else {
            // Four state specs are added in this order: pressed, focused, enabled, disabled.
            // StateListAnimator uses the first spec that matches, so the pressed and focused
            // entries must come before the enabled entry.
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet set1 = new AnimatorSet();
            set1
                    .play(ObjectAnimator
                            .ofFloat(this.view, "elevation", new float[]{elevation})
                            .setDuration(0L))
                    .with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{pressedTranslationZ})
                            .setDuration(100L));
            set1.setInterpolator(this.interpolator);
            stateListAnimator.addState(this.statePressed, set1);
            AnimatorSet set2 = new AnimatorSet();
            set2.play(ObjectAnimator
                    .ofFloat(this.view, "elevation", new float[]{elevation})
                    .setDuration(0L))
                    .with(ObjectAnimator
                            .ofFloat(this.view, View.TRANSLATION_Z, new float[]{pressedTranslationZ})
                            .setDuration(100L));
            set2.setInterpolator(this.interpolator);
            stateListAnimator.addState(this.stateFocused, set2);
            AnimatorSet set3 = new AnimatorSet();
            List animatorList = new ArrayList();
            animatorList.add(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation})
                    .setDuration(0L));
            // On API 22 to 24 a 100 ms step is added that animates translationZ to the value it
            // has now, before the step to zero.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                animatorList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{this.view.getTranslationZ()})
                        .setDuration(100L));
            }

            animatorList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0F})
                    .setDuration(100L));
            // The enabled animators play one after another: elevation is set at once, then
            // translationZ moves to zero over 100 ms.
            set3.playSequentially((Animator[])animatorList.toArray(new ObjectAnimator[0]));
            set3.setInterpolator(this.interpolator);
            stateListAnimator.addState(this.stateEnabled, set3);
            AnimatorSet set4 = new AnimatorSet();
            set4.play(ObjectAnimator
                    .ofFloat(this.view, "elevation", new float[]{0.0F})
                    .setDuration(0L))
                    .with(ObjectAnimator
                            .ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0F})
                            .setDuration(0L));
            set4.setInterpolator(this.interpolator);
            // Disabled sets elevation and translationZ to zero with zero duration, so there is no
            // visible animation.
            stateListAnimator.addState(this.stateDisabled, set4);
            this.view.setStateListAnimator(stateListAnimator);
        }

        // Shadow bounds depend on the elevation just set, so they are refreshed after it; when
        // shadows are off this is skipped.
        if (this.config.isShadowEnabled()) {
            updateShadowBounds();
        }

    }

    @Override
    void setRippleColor(int color) {
        // A RippleDrawable is given one colour for all states. Other drawables fall back to the
        // base class handling.
        if (this.drawable instanceof RippleDrawable) {
            ((RippleDrawable)this.drawable).setColor(ColorStateList.valueOf(color));
        } else {
            super.setRippleColor(color);
        }

    }

    @Override
    void onStateChange(int[] state) {
    }

    @Override
    boolean isTouchFeedbackEnabled() {
        return false;
    }

    @Override
    void getPaddingRect(Rect rect) {
        // radius is the current elevation plus shadowSize. Both paddings are rounded up with ceil,
        // so the space is never smaller than the computed shadow, and the left and right or top
        // and bottom sides match.
        if (this.config.isShadowEnabled()) {
            float maxShadowSize = this.config.getMaxShadowSize();
            float radius = this.getElevation() + this.shadowSize;
            int hPadding = (int)Math.ceil(ShadowSizeCalculator.calculateHorizontalPadding(radius, maxShadowSize, false));
            int vPadding = (int)Math.ceil(ShadowSizeCalculator.calculateVerticalPadding(radius, maxShadowSize, false));
            rect.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }

    }

    @Override
    void onShadowChanged() {
    }

    @Override
    void setBackgroundWithInset(Rect padding) {
        // With shadows on, the drawable is inset by the padding so the shadow fits inside the view
        // bounds. Otherwise the bare drawable is used.
        if (this.config.isShadowEnabled()) {
            this.insetDrawable = new InsetDrawable(this.drawable, padding.left, padding.top, padding.right, padding.bottom);
            this.config.setBackgroundDrawable(this.insetDrawable);
        } else {
            this.config.setBackgroundDrawable(this.drawable);
        }

    }

    @Override
    void refreshShadow() {
        this.updateShadowBounds();
    }
}
