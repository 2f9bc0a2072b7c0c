/*
 * Declares click callbacks for the dashboard's scan, update and details views.
 */
package unnamed;

import android.view.View;

public interface DashboardClickHandler {
    public void onScanClicked(View view);

    public void onUpdateClicked(View view);

    public void onDetailsClicked(View view);
}
