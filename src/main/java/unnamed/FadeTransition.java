/*
 * Fades views in and out during support-library visibility transitions by animating the view's
 * transitionAlpha property. captureStartValues records the current alpha under a key that
 * getStartAlpha reads back, so a fade that was cut short resumes from its current level. onAppear
 * animates toward 1 and onDisappear toward 0, both through createFadeAnimator, which returns null
 * when start and end are equal. FadeListener adds a temporary hardware layer while an animation
 * runs and restores full alpha when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.transition.Transition;
import android.support.transition.TransitionListenerAdapter;
import android.support.transition.TransitionValues;
import android.support.transition.Visibility;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

public class FadeTransition extends Visibility {
    public FadeTransition() {
    }
    
    public FadeTransition(final int mode) {
        this.setMode(mode);
    }
    
    /**
     * Returns the alpha captured in transitionValues, or defaultValue when the values are null or
     * hold no alpha entry; for example, with no entry, onDisappear gets 1.0.
     */
    private static float getStartAlpha(final TransitionValues transitionValues, final float defaultValue) {
        float floatValue = defaultValue;
        if (transitionValues != null) {
            final Float storedAlpha = (Float)transitionValues.values.get("android:fade:transitionAlpha");
            floatValue = defaultValue;
            if (storedAlpha != null) {
                floatValue = storedAlpha;
            }
        }
        return floatValue;
    }
    
    private Animator createFadeAnimator(final View view, final float startAlpha, final float endAlpha) {
        ObjectAnimator animator;
        // Equal start and end alpha give no visible change, so null is returned and neither the
        // animator nor either listener is created.
        if (startAlpha == endAlpha) {
            animator = null;
        }
        else {
            // The start alpha is applied before the animator is built, because ofFloat with a
            // single value uses it as the end value and takes the start from the property's
            // current value.
            view.setTransitionAlpha(startAlpha);
            animator = ObjectAnimator.ofFloat(view, "transitionAlpha", new float[] { endAlpha });
            animator.addListener(new FadeListener(view));
            // A new transition listener is added for each animator created, and it passes itself
            // to transition.removeListener when called.
            this.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(final Transition transition) {
                    // Alpha is reset to 1 when the whole transition finishes, in addition to
                    // FadeListener's reset at the end of this one animation.
                    view.setTransitionAlpha(1.0f);
                    transition.removeListener(this);
                }
            });
        }
        return animator;
    }
    
    @Override
    public Animator onAppear(final ViewGroup viewGroup, final View view, final TransitionValues transitionValues, final TransitionValues transitionValues2) {
        final float defaultAlpha = 0.0f;
        final float startAlpha = getStartAlpha(transitionValues, 0.0f);
        // A captured alpha of exactly 1.0 would equal the end value and yield no animator, so it
        // is replaced by 0 for a full fade-in; e.g. captured 0.4 fades 0.4 to 1, while captured
        // 1.0 or nothing fades 0 to 1.
        float fromAlpha = defaultAlpha;
        if (startAlpha != 1.0f) {
            fromAlpha = startAlpha;
        }
        return this.createFadeAnimator(view, fromAlpha, 1.0f);
    }
    
    @Override
    public void captureStartValues(final TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        // Stores the view's current transition alpha under the key getStartAlpha reads, so
        // onAppear and onDisappear can start from a partly faded state.
        transitionValues.values.put("android:fade:transitionAlpha", transitionValues.view.getTransitionAlpha());
    }
    
    @Override
    public Animator onDisappear(final ViewGroup viewGroup, final View view, final TransitionValues transitionValues, final TransitionValues transitionValues2) {
        // Fades from the captured alpha, or from 1.0 when none was captured, down to 0; a view
        // already at 0 gets no animator.
        return this.createFadeAnimator(view, getStartAlpha(transitionValues, 1.0f), 0.0f);
    }
    
    /**
     * Listener for one animator and one view; layerChanged carries state from onAnimationStart to
     * onAnimationEnd.
     */
    static class FadeListener extends AnimatorListenerAdapter
    {
        private boolean layerChanged;
        private final View view;
        
        FadeListener(final View view) {
            this.layerChanged = false;
            this.view = view;
        }
        
        /**
         * A layer this listener did not set is left unchanged.
         */
        @Override
        public void onAnimationEnd(final Animator animator) {
            // Full alpha is restored at the end of every fade, fade-outs included, so the property
            // is never left at an intermediate value.
            this.view.setTransitionAlpha(1.0f);
            if (this.layerChanged) {
                this.view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
        
        @Override
        public void onAnimationStart(final Animator animator) {
            // Use a hardware layer during the fade if the view has none yet.
            if (ViewCompat.hasOverlappingRendering(this.view) && this.view.getLayerType() == View.LAYER_TYPE_NONE) {
                this.layerChanged = true;
                this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }
}
