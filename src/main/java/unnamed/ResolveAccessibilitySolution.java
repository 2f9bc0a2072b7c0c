/*
 * Solution for the accessibility issue: perform builds a dialog whose buttons go through
 * AccessibilityPositiveListener and AccessibilityNegativeListener back to onGetPremiumClicked and
 * disableAccessibility here. Each choice records an IssueSolutionClicked flag event with its own
 * label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;

/**
 * Shows a dialog that offers either getting Premium or opening the accessibility
 * settings to disable accessibility.
 */
public class ResolveAccessibilitySolution extends Solution {

    @Override
    public void perform(final Context context, final Object input) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(R.string.resolve_accessibility_message);
        builder.setTitle(R.string.resolve_accessibility_title);
        builder.setPositiveButton(R.string.resolve_accessibility_positive, new AccessibilityPositiveListener(this, context));
        builder.setNegativeButton(R.string.resolve_accessibility_negative, new AccessibilityNegativeListener(context));
        // Not cancelable, so the dialog can only be left through one of its two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    protected Analytics.SolutionLabels getLabel() {
        return Analytics.SolutionLabels.WASTED_ACCESSIBILITY;
    }

    /**
     * Starts premium billing only from an Activity; with another context nothing starts and no
     * event is tracked. The dialog and button id are not used.
     */
    final void onGetPremiumClicked(final Context context, final DialogInterface dialog, final int id) {
        if (isActivity(context)) {
            PremiumActivity.startBilling((Activity) context);
            Analytics.trackFlagEvent("IssueSolutionClicked",
                    Analytics.SolutionLabels.WASTED_ACCESSIBILITY_GET_PREMIUM.getLabel(), true);
        }
    }

    /**
     * Static because the negative listener holds no solution instance; it opens the accessibility
     * settings and records the disable choice.
     */
    static final void disableAccessibility(final Context context, final DialogInterface dialog, final int id) {
        OpenAccessibilitySolution.openAccessibilitySettings(context);
        Analytics.trackFlagEvent("IssueSolutionClicked",
                Analytics.SolutionLabels.WASTED_ACCESSIBILITY_DISABLE.getLabel(), true);
    }

    public static String getActionName(final Context context) {
        return context.getString(R.string.fix_method_action_name_resolve_accessibility);
    }

    @Override
    public String toString() {
        // Gets the action name through the application instance, so no caller-supplied context is
        // needed.
        return "Solution -> ResolveAccessibilitySolution { "
                + ResolveAccessibilitySolution.getActionName(HydraApp.getInstance())
                + " }";
    }

}
