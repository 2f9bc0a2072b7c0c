/*
 * Forwards animator pause, resume and pause-listener calls to one controller chosen by the Android
 * version, so callers never check the SDK level themselves.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

class AnimatorCompat {

    private static AnimatorController implementation;

    static {
        // Chosen once when the class loads: KitKat (API 19) and later get the pausable controller,
        // older versions the legacy one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            implementation = new PausableAnimatorController();
        } else {
            implementation = new LegacyAnimatorController();
        }

    }

    static void pause(Animator animator) {
        implementation.pause(animator);
    }

    static void addPauseListener(Animator animator, AnimatorListenerAdapter listener) {
        implementation.addPauseListener(animator, listener);
    }

    static void resume(Animator animator) {
        implementation.resume(animator);
    }
}
