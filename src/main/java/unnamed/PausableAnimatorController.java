/*
 * AnimatorController that maps pause, resume and pause-listener registration directly onto the
 * Animator's own pause, resume and addPauseListener methods, which Android provides from API level
 * 19.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PausableAnimatorController implements AnimatorController {
    @Override
    public void pause(Animator anim) {
        anim.pause();
    }

    @Override
    public void addPauseListener(Animator animator, AnimatorListenerAdapter defaultListener) {
        animator.addPauseListener(defaultListener);
    }

    @Override
    public void resume(Animator animator) {
        animator.resume();
    }
}
