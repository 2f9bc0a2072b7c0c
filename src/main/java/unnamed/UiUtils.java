/*
 * Collects Android view helpers for dp conversion, showing and hiding the soft keyboard, switching
 * visibility, fades, and status bar and toolbar colors. A color animation runs a ValueAnimator
 * with ArgbEvaluator between two color resources for 600 ms. StatusBarColorListener or
 * ToolbarColorListener then calls updateStatusBarColor or updateToolbarColor on each frame.
 * loadApps wraps loadAppIcons in an Observable through AppLoadAction, so names and icons are
 * filled in on the subscribing thread and each finished app is emitted.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.malwarebytes.antimalwarf.R;

import rx.Observable;
import rx.Subscriber;

public class UiUtils {
    public static int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        // applyDimension multiplies by display density and the cast truncates: 10 dp at density
        // 1.5 gives 15 px, while 3 dp gives 4.5, truncated to 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, r.getDisplayMetrics());
    }

    public static Observable<InstalledApp> loadApps(Context context, List<? extends InstalledApp> apps) {
        // onBackpressureBuffer queues apps that arrive faster than requested, because loadAppIcons
        // emits without checking demand.
        return Observable.create(new AppLoadAction(apps, context)).onBackpressureBuffer();
    }

    public static void animateStatusBarColor(Activity activity, int fromColor, int toColor) {
        // fromColor and toColor are color resource ids, resolved here to ARGB values.
        int startColor = ContextCompat.getColor(activity, fromColor);
        int endColor = ContextCompat.getColor(activity, toColor);
        // ArgbEvaluator interpolates each channel separately, so the color blends smoothly rather
        // than stepping through unrelated integer values.
        ValueAnimator statusAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(startColor), Integer.valueOf(endColor));
        statusAnimation.addUpdateListener(new StatusBarColorListener(activity));
        statusAnimation.setDuration(600L);
        statusAnimation.setStartDelay(0L);
        statusAnimation.start();
    }

    static final void updateStatusBarColor(Activity activity, ValueAnimator animator) {
        // setStatusBarColor exists only from Lollipop on; on older devices each frame does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window must draw system bar backgrounds for a custom status bar color to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(((Integer)animator.getAnimatedValue()).intValue());
        }

    }

    public static void setToolbarAndStatusColor(Activity activity, Toolbar toolbar, int toolbarColorRes, int statusBarColorRes) {
        // The toolbar color applies on every Android version; only the status bar part needs
        // Lollipop.
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, toolbarColorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }

    }

    static final void updateToolbarColor(Toolbar toolbar, ValueAnimator animator) {
        toolbar.setBackgroundColor(((Integer)animator.getAnimatedValue()).intValue());
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (imm != null) {
            // input_method is Context.INPUT_METHOD_SERVICE, and flag 1 is SHOW_IMPLICIT, so the
            // request is not marked as user-initiated.
            imm.showSoftInput(view, 1);
        }

    }

    /**
     * A null visibleView is skipped, but every entry in hiddenViews must be non-null.
     */
    public static void showOnlyVisible(View visibleView, View... hiddenViews) {
        if (visibleView != null) {
            visibleView.setVisibility(View.VISIBLE);
        }

        View[] views = hiddenViews;
        int count = hiddenViews.length;

        for (int i = 0; i < count; ++i) {
            View view = views[i];
            // ViewStub entries are skipped and keep their current visibility.
            if (!(view instanceof ViewStub)) {
                view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Emits each entry whose isApp is true after filling a missing or unknown name from
     * AppActions.getAppLabel and a missing icon from the PackageManager; other entries are
     * skipped.
     */
    static final void loadAppIcons(List apps, Context context, Subscriber result) {
        try {
            // Checked before the loop and before each item, so work stops soon after the
            // subscriber unsubscribes; after a break onCompleted still runs.
            if (result.isUnsubscribed()) {
                return;
            }

            if (apps != null) {
                PackageManager pm = context.getPackageManager();
                Iterator iterator = apps.iterator();

                while (iterator.hasNext()) {
                    if (result.isUnsubscribed()) {
                        break;
                    }

                    InstalledApp app = (InstalledApp) iterator.next();
                    if (app.isApp()) {
                        // A name equal to the localized unknown string is treated the same as a
                        // missing one.
                        if (app.getAppName() == null || app.getAppName().equals(context.getString(R.string.unknown))) {
                            app.setAppName(AppActions.getAppLabel(app.getPackageName()));
                        }

                        try {
                            if (app.getIcon() == null) {
                                app.setIcon(pm.getApplicationIcon(app.getPackageName()));
                            }

                            // Reached only when the icon is present or found; a package the
                            // PackageManager cannot find is logged and not emitted.
                            result.onNext(app);
                        } catch (PackageManager.NameNotFoundException e) {
                            AppLogger.logErrorWithTag("Failed to load icon", e);
                        }
                    }
                }
            }

            // A null list completes at once with no items.
            result.onCompleted();
        } catch (Exception e) {
            // Any other exception, such as an entry that is not an InstalledApp, ends the stream
            // with onError.
            result.onError(e);
        }
    }

    public static List<ViewPropertyAnimator> fadeInViews(final View vis, View... invis) {
        ArrayList animators = new ArrayList();
        // Alpha is set to 0 before VISIBLE, so the view does not flash at full opacity before the
        // fade starts.
        vis.setAlpha(0.0F);
        vis.setVisibility(View.VISIBLE);
        // setListener(null) clears a listener left on this view's animator, such as a GONE-on-end
        // listener from an earlier fade-out that would hide the view again.
        animators.add(vis.animate().alpha(1.0F).setDuration(1000L).setListener(null));
        View[] views = invis;
        int count = invis.length;

        for (int i = 0; i < count; ++i) {
            final View view = views[i];
            if (!(view instanceof ViewStub)) {
                // Each view fades out over 1000 ms and is set to GONE only when its animation
                // ends, so it keeps its layout space until then.
                animators.add(view.animate().alpha(0.0F).setDuration(1000L).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                }));
            }
        }

        // The animators start on their own; the returned list lets the caller cancel them.
        return animators;
    }

    public static void animateToolbarColor(Activity activity, Toolbar toolbar, int fromColor, int toColor) {
        int startColor = ContextCompat.getColor(activity, fromColor);
        int endColor = ContextCompat.getColor(activity, toColor);
        ValueAnimator statusAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(startColor), Integer.valueOf(endColor));
        // Same 600 ms ARGB interpolation as the status bar helper, applied to the toolbar
        // background on every Android version.
        statusAnimation.addUpdateListener(new ToolbarColorListener(toolbar));
        statusAnimation.setDuration(600L);
        statusAnimation.setStartDelay(0L);
        statusAnimation.start();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (imm != null) {
            // Hiding uses the view's window token, so the view must be attached to a window; flag
            // 0 adds no hide conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
}
