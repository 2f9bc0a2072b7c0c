/*
 * On each frame of a color animation, passes the toolbar and animator to
 * UiUtils.updateToolbarColor, which sets the current color as the background.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.v7.widget.Toolbar;

final class ToolbarColorListener implements ValueAnimator.AnimatorUpdateListener {
    private final Toolbar toolbar;

    ToolbarColorListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        UiUtils.updateToolbarColor(this.toolbar, animator);
    }
}
