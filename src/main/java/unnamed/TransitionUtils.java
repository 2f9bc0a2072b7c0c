/*
 * Applies paired slide animations to an activity's pending transition, one pair for right-to-left
 * and one for left-to-right. overridePendingTransition only affects the transition started by the
 * immediately preceding startActivity or finish.
 */
package unnamed;

import android.app.Activity;

import org.malwarebytes.antimalwarf.R;

public class TransitionUtils {

	public static void applyRtlTransition(final Activity activity) {
		activity.overridePendingTransition(R.anim.slide_in_rtl, R.anim.slide_out_rtl);
	}

	public static void applyLtrTransition(final Activity activity) {
		activity.overridePendingTransition(R.anim.slide_in_ltr, R.anim.slide_out_ltr);
	}
}
