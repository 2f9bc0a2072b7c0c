package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Pausing and resuming an Animator, which the platform supports only from API 19;
 * AnimatorCompat picks the implementation.
 */
interface AnimatorController {
    void addPauseListener(Animator animator, AnimatorListenerAdapter listener);

    void pause(Animator animator);

    void resume(Animator animator);
}
