/*
 * Shows three non-cancelable Material dialogs about premium status, each built on a data-bound
 * layout. Every method first checks that the activity is non-null, not finishing and, above API
 * level 17, not destroyed. If any check fails, it reports a message to ErrorReporter and shows
 * nothing. The caller's SingleButtonCallback runs on the positive button, and the trial dialog
 * also takes one for the negative button.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;

public class PremiumDialogs
{
    public static void showProDialog(Activity activity, MaterialDialog.SingleButtonCallback listener)
    {
        showProDialogWithText(activity, listener, R.string.dialog_premium_title_pro_user, R.string.dialog_premium_text_pro_user);
    }

    private static void showProDialogWithText(Activity activity,
                                              MaterialDialog.SingleButtonCallback listener,
                                              int titleId,
                                              int textId)
    {
        // The && chain short-circuits, so isDestroyed is only called when SDK_INT is above 17.
        // Adding a dialog window for an activity that is finishing or gone makes the window
        // manager throw, which this guard prevents.
        if(activity != null && !activity.isFinishing() && !(Build.VERSION.SDK_INT > 17 && activity.isDestroyed()))
        {
            // Inflated with a null parent and attachToParent false because the dialog, not a view
            // tree, takes the root view.
            PremiumDialogBinding binding = PremiumDialogBinding.inflate(LayoutInflater.from(activity), null, false);

            // Both strings go through HydraApp.getHtmlString. The trial dialog below sets plain
            // getString text instead.
            binding.title.setText(HydraApp.getHtmlString(titleId));
            binding.text.setText(HydraApp.getHtmlString(textId));
            // cancelable(false) blocks back presses and outside taps, leaving the button as the
            // way to close it.
            new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .customView(binding.getRoot(), false)
                    .onPositive(listener)
                    .positiveText(R.string.alert_button_ok_got_it)
                    .positiveColorRes(R.color.dark_sky_blue)
                    .show();
        }
        else
        {
            // A late call only reports here and shows nothing; it never throws to the caller.
            ErrorReporter.report("showProGreattingsAlertDialog attempted to start a dialog with a dead activity (would cause fatal windowmanager exception)");
        }
    }

    public static void showGetPremiumDialog(Activity activity,
                                            MaterialDialog.SingleButtonCallback listener,
                                            DialogInterface.OnDismissListener dismissListener)
    {
        if(activity != null && !activity.isFinishing() && !(Build.VERSION.SDK_INT > 17 && activity.isDestroyed()))
        {
            DialogLayoutBinding binding = DialogLayoutBinding.inflate(LayoutInflater.from(activity), null, false);

            String title = activity.getString(R.string.premium_dialog_title);
            String message = activity.getString(R.string.premium_dialog_message);
            // Title, message and header background are gathered in a ScanDialogState, which
            // setAlert hands to the layout further down.
            ScanDialogState state = new ScanDialogState();
            state.setDialogTitle(title);
            state.setContentText(new SpannableString(message));
            state.setDialogBgResId(R.drawable.bg_profile_header_blue);

            binding.secondaryIcon.setImageResource(R.drawable.img_profile_header_crown);

            // The params class must match the type of the icon's parent layout. WRAP_CONTENT in
            // both directions with CENTER_HORIZONTAL centers the crown at its own size.
            LinearLayout.LayoutParams secondaryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            secondaryParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.secondaryIcon.setLayoutParams(secondaryParams);

            // Converts 150 dp to pixels for the current screen. For example, a density of 2.0
            // gives 300 px. The int cast drops any fraction.
            int secondaryHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, activity.getResources().getDisplayMetrics());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, secondaryHeight);
            binding.actionIcon.setLayoutParams(layoutParams);

            // 20 dp on each of the four sides, for example 40 px each at density 2.0.
            int messagePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
            binding.messageText.setPadding(messagePadding, messagePadding, messagePadding, messagePadding);

            binding.setAlert(state);

            // The positive button runs the caller's listener. The negative button gets no callback
            // of its own.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .customView(binding.getRoot(), false)
                    .onPositive(listener)
                    .positiveText(R.string.premium_page_billing_button_text)
                    .positiveColorRes(R.color.dark_sky_blue)
                    .negativeText(R.string.alert_button_not_now)
                    .negativeColorRes(R.color.cool_grey);

            // A null dismissListener is allowed and simply leaves the builder without one.
            if(dismissListener != null)
            {
                builder.dismissListener(dismissListener);
            }

            builder.show();
        }
        else
        {
            ErrorReporter.report("showGetPremiumAlertDialog attempted to start a dialog with a dead activity (would cause fatal windowmanager exception)");
        }
    }

    public static void showTrialStartedDialog(Activity activity, MaterialDialog.SingleButtonCallback listener, MaterialDialog.SingleButtonCallback negativeListener)
    {
        if(activity != null && !activity.isFinishing() && !(Build.VERSION.SDK_INT > 17 && activity.isDestroyed()))
        {
            PremiumDialogBinding binding = PremiumDialogBinding.inflate(LayoutInflater.from(activity), null, false);

            binding.title.setText(activity.getString(R.string.dialog_premium_title_trial_started));
            binding.text.setText(activity.getString(R.string.dialog_premium_text_trial_started));
            // Unlike the other two dialogs, this one wires both buttons to caller callbacks.
            new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .customView(binding.getRoot(), false)
                    .onPositive(listener)
                    .positiveText(R.string.alert_button_why_premium)
                    .positiveColorRes(R.color.dark_sky_blue)
                    .onNegative(negativeListener)
                    .negativeText(R.string.alert_button_my_dashboard)
                    .negativeColorRes(R.color.cool_grey)
                    .show();
        }
        else
        {
            ErrorReporter.report("showTrialStartedAlertDialog attempted to start a dialog with a dead activity (would cause fatal windowmanager exception)");
        }
    }
}
