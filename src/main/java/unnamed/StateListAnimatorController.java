/*
 * Keeps an ordered list of state specs, each paired with a ValueAnimator, and starts the animator
 * of the first spec that matches a given state set. When the matching entry changes, setState
 * cancels the running animator and starts the new one. A shared listener clears runningAnimator
 * when that animator ends, and endAnimator jumps it to its end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

final class StateListAnimatorController {
  private final ArrayList<StateTuple> states = new ArrayList<StateTuple>();

  private StateTuple currentState = null;

  ValueAnimator runningAnimator = null;

  private final Animator.AnimatorListener animatorListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          // Only the animator still recorded as running clears the field, so an end event from a
          // replaced animator leaves the newer one recorded.
          if (runningAnimator == animator) {
            runningAnimator = null;
          }
        }
      };

  static class StateTuple {
    final int[] stateSet;
    final ValueAnimator animator;

    StateTuple(int[] stateSet, ValueAnimator animator) {
      this.stateSet = stateSet;
      this.animator = animator;
    }
  }

  private void startAnimator(StateTuple tuple) {
    runningAnimator = tuple.animator;
    runningAnimator.start();
  }

  private void cancelAnimator() {
    if (runningAnimator != null) {
      runningAnimator.cancel();
      runningAnimator = null;
    }
  }

  public void endAnimator() {
    if (runningAnimator != null) {
      runningAnimator.end();
      runningAnimator = null;
    }
  }

  void setState(int[] state) {
    StateTuple match = null;
    // The first match wins, so entries added earlier take priority over later ones.
    for (StateTuple tuple : states) {
      if (StateSet.stateSetMatches(tuple.stateSet, state)) {
        match = tuple;
        break;
      }
    }

    // If no entry matches, the running animator is cancelled and nothing starts; if the same entry
    // matches again, nothing restarts.
    if (match != currentState) {
      if (currentState != null) {
        cancelAnimator();
      }
      currentState = match;
      if (match != null) {
        startAnimator(match);
      }
    }
  }

  public void addState(int[] spec, ValueAnimator animator) {
    StateTuple tuple = new StateTuple(spec, animator);
    // The listener is attached before the entry is stored, so each stored animator clears
    // runningAnimator when it ends.
    animator.addListener(animatorListener);
    states.add(tuple);
  }
}
