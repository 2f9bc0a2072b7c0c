package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/**
 * Before API 19 an Animator can't pause: its AnimatorListenerAdapter listeners are told of the
 * pause and resume, and the animation itself runs on.
 */
class LegacyAnimatorController implements AnimatorController {

    /**
     * Nothing to add: the listener gets the pause calls once it is an ordinary listener.
     */
    @Override
    public void addPauseListener(Animator animator, AnimatorListenerAdapter listener) {
    }

    @Override
    public void pause(Animator animator) {
        ArrayList<Animator.AnimatorListener> listeners = animator.getListeners();
        if (listeners != null) {
            for (Animator.AnimatorListener listener : listeners) {
                if (listener instanceof AnimatorListenerAdapter) {
                    ((AnimatorListenerAdapter) listener).onAnimationPause(animator);
                }
            }
        }
    }

    @Override
    public void resume(Animator animator) {
        ArrayList<Animator.AnimatorListener> listeners = animator.getListeners();
        if (listeners != null) {
            for (Animator.AnimatorListener listener : listeners) {
                if (listener instanceof AnimatorListenerAdapter) {
                    ((AnimatorListenerAdapter) listener).onAnimationResume(animator);
                }
            }
        }
    }
}
