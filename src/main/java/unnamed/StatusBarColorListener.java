/*
 * Forwards every frame of a ValueAnimator to UiUtils.updateStatusBarColor, paired with the
 * activity given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;

final class StatusBarColorListener implements ValueAnimator.AnimatorUpdateListener {
    private final Activity activity;

    StatusBarColorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator is passed whole, so its current animated value is read inside UiUtils.
        UiUtils.updateStatusBarColor(this.activity, animator);
    }
}
