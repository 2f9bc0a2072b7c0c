/*
 * Sets up view outlines and state-driven elevation. One helper installs a fixed StateListAnimator
 * that raises an enabled view unless it is collapsible and not collapsed; the other loads an
 * animator from the stateListAnimator attribute.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.design.R;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewUtils {
    private static final int[] STATE_LIST_ANIMATOR_ATTR = new int[]{android.R.attr.stateListAnimator};

    public static void setOutlineBounds(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void setElevation(View view, float elevation) {
        Resources resources = view.getResources();
        int shortAnimTime = resources.getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // States are matched in the order added, and the first match wins. Enabled, collapsible
        // and not collapsed (the minus sign requires the state to be absent) animates to 0; any
        // other enabled state goes to the given elevation; the empty set matches everything else
        // and drops to 0 at once.
        stateListAnimator.addState(new int[]{android.R.attr.enabled, R.attr.state_collapsible, -R.attr.state_collapsed}, ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0F}).setDuration((long)shortAnimTime));
        stateListAnimator.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration((long)shortAnimTime));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0F}).setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }

    public static void loadStateAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, STATE_LIST_ANIMATOR_ATTR, defStyleAttr, defStyleRes);

        try {
            // Replaces the view's animator only when the attribute is set; recycle in finally
            // returns the TypedArray even if inflation throws.
            if(a.hasValue(0)) {
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0)));
            }
        } finally {
            a.recycle();
        }

    }
}
