package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades views in when they appear and out when they disappear. The start value comes from any
 * alpha captured in the transition values.
 */
public class FadeTransition extends dp {
    public FadeTransition() {
    }
    
    public FadeTransition(final int mode) {
        this.a(mode);
    }
    
    /**
     * Returns the default when there are no values or nothing was stored under the key.
     */
    private static float getStartAlpha(final cw transitionValues, final float defaultValue) {
        float floatValue = defaultValue;
        if (transitionValues != null) {
            final Float storedAlpha = (Float)transitionValues.a.get("android:fade:transitionAlpha");
            floatValue = defaultValue;
            if (storedAlpha != null) {
                floatValue = storedAlpha;
            }
        }
        return floatValue;
    }
    
    private Animator createFadeAnimator(final View view, final float startAlpha, final float endAlpha) {
        ObjectAnimator animator;
        // Equal alphas need no animation, so null is returned and no listener is added.
        if (startAlpha == endAlpha) {
            animator = null;
        }
        else {
            di.a(view, startAlpha);
            animator = ObjectAnimator.ofFloat(view, di.a, new float[] { endAlpha });
            animator.addListener(new FadeListener(view));
            // A new transition listener is added for each animator created, and it passes itself
            // to transition.b when called.
            this.a(new cr() {
                @Override
                public void a(final cq transition) {
                    di.a(view, 1.0f);
                    di.e(view);
                    transition.b(this);
                }
            });
        }
        return animator;
    }
    
    @Override
    public Animator a(final ViewGroup viewGroup, final View view, final cw transitionValues, final cw transitionValues2) {
        // A captured value of 1 is treated as 0. For example, a captured 0.4 fades from 0.4 to 1,
        // while a captured 1 or no value fades from 0 to 1.
        final float defaultAlpha = 0.0f;
        final float startAlpha = getStartAlpha(transitionValues, 0.0f);
        float fromAlpha = defaultAlpha;
        if (startAlpha != 1.0f) {
            fromAlpha = startAlpha;
        }
        return this.createFadeAnimator(view, fromAlpha, 1.0f);
    }
    
    @Override
    public void a(final cw transitionValues) {
        super.a(transitionValues);
        // Stores a value under the key that getStartAlpha reads back.
        transitionValues.a.put("android:fade:transitionAlpha", di.c(transitionValues.b));
    }
    
    @Override
    public Animator b(final ViewGroup viewGroup, final View view, final cw transitionValues, final cw transitionValues2) {
        di.d(view);
        // Fades to 0, starting from the captured value, or from 1 when nothing was captured.
        return this.createFadeAnimator(view, getStartAlpha(transitionValues, 1.0f), 0.0f);
    }
    
    static class FadeListener extends AnimatorListenerAdapter
    {
        /**
         * True only when this listener changed the layer type, so only then is it reset.
         */
        private boolean layerChanged;
        private final View view;
        
        FadeListener(final View view) {
            this.layerChanged = false;
            this.view = view;
        }
        
        /**
         * Layer type 2 is View.LAYER_TYPE_HARDWARE and 0 is LAYER_TYPE_NONE. A layer this listener
         * did not set is left unchanged.
         */
        @Override
        public void onAnimationEnd(final Animator animator) {
            di.a(this.view, 1.0f);
            if (this.layerChanged) {
                this.view.setLayerType(0, null);
            }
        }
        
        @Override
        public void onAnimationStart(final Animator animator) {
            // Use a hardware layer during the fade if the view has none yet.
            if (hc.q(this.view) && this.view.getLayerType() == 0) {
                this.layerChanged = true;
                this.view.setLayerType(2, null);
            }
        }
    }
}
