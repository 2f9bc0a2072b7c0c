/*
 * Each about-screen action records a click with Analytics and then hands an Intent to the activity
 * through open, which turns a missing handler into a false result instead of a crash. Rating tries
 * the store app first and falls back to the store's web page; the policy and terms links fall back
 * to a toast. Feedback is passed to EmailHelper, with the app version formatted into the subject
 * and the device model and Android release into the body.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;

/**
 * The about screen's rows: rate the app in the store, share it, send feedback by email, and
 * read the privacy policy and the terms in the browser.
 */
public class FeedbackOptionsHandler {
    private final Activity activity;
    private final String appVersion;

    public FeedbackOptionsHandler(Activity activity, String appVersion) {
        this.activity = activity;
        this.appVersion = appVersion;
    }

    public void onRateClick() {
        Analytics.trackUserClick("AboutRate");
        // The market scheme needs an installed store app; without one startActivity throws and
        // open returns false.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (!open(market)) {
            // The package name is appended straight to the store page URL resource; if no browser
            // takes this either, the result is ignored and nothing is shown.
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_store_page_url) + activity.getPackageName())));
        }
    }

    public void onShareClick() {
        Analytics.trackUserClick("AboutShare");
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text));
        // The chooser makes the system ask for a target each time instead of using a default share
        // app.
        open(Intent.createChooser(share, activity.getString(R.string.share_app_chooser)));
    }

    public void onFeedbackClick() {
        Analytics.trackUserClick("AboutFeedback");
        EmailHelper.sendEmail(activity, activity.getString(R.string.feedback_email),
                activity.getString(R.string.about_feedback_subject, appVersion),
                activity.getString(R.string.about_feedback_body, android.os.Build.MODEL, android.os.Build.VERSION.RELEASE));
    }

    public void onPrivacyClick() {
        Analytics.trackUserClick("AboutPrivacy");
        openLink(R.string.about_privacy_url);
    }

    public void onTermsClick() {
        Analytics.trackUserClick("AboutTerms");
        openLink(R.string.about_terms_url);
    }

    private void openLink(int urlRes) {
        if (!open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlRes))))) {
            Toast.makeText(activity, R.string.dont_have_browser, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True only when an activity accepted the intent; ActivityNotFoundException is logged and
     * swallowed so the screen keeps running.
     */
    private boolean open(Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            AppLogger.logThrowableOnly(this, e);
            return false;
        }
    }
}
