/*
 * Forwards every click on the view it is attached to straight to the held activity's
 * onButtonClick, passing the clicked view through unchanged.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.appmanager.common.activity.AppDetailsActivity;

public final class AppDetailsClickListener implements View.OnClickListener {
    private final AppDetailsActivity activity;

    public AppDetailsClickListener(final AppDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onButtonClick(view);
    }
}
