package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

class AnimatorCompat {

    private static AnimatorController implementation;

    static {
        // Chosen once at class load. API 19 and up, where Animator pause and resume exist, get
        // PausableAnimatorController; older versions get the legacy one.
        if (Build.VERSION.SDK_INT >= 19) {
            implementation = new PausableAnimatorController();
        } else {
            implementation = new LegacyAnimatorController();
        }

    }

    static void startAnimator(Animator animator) {
        implementation.startAnimator(animator);
    }

    static void addListener(Animator animator, AnimatorListenerAdapter listener) {
        implementation.addListener(animator, listener);
    }

    static void cancelAnimator(Animator animator) {
        implementation.cancelAnimator(animator);
    }
}
