/*
 * Base for issue fixes: each subclass supplies perform and an analytics label, run calls perform
 * with null input, and isActivity guards the Activity casts subclasses make.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.malwarebytes.antimalwarf.common.analytics.Analytics;

/**
 * Used in order to fix certain issues.
 */
public abstract class Solution {

    protected Solution() {
    }

    protected abstract Analytics.SolutionLabels getLabel();

    public String getLabelText() {
        return getLabel().getLabel();
    }

    public abstract void perform(Context context, Object input);

    /**
     * Passes null input, so subclasses that accept a Fragment input fall back to their
     * context-only path.
     */
    public void run(final Context context) {
        perform(context, null);
    }

    /**
     * When the context is not an Activity, it logs an error naming both the solution class and the
     * context class, then returns false.
     */
    protected boolean isActivity(final Context context) {
        if (!(context instanceof Activity)) {
            AppLogger.reportError(this, "solution[" + getClass().getSimpleName()
                    + "] context[" + context.getClass().getSimpleName()
                    + "] is not an activity");
            return false;
        }
        return true;
    }

}
