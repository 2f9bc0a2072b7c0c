/*
 * Binds a String array to a click: each click passes that array, by the reference given to the
 * constructor, and the clicked view to onOptionsClick on the captured DevModeActivity.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeOptionClickListener
implements View.OnClickListener {
    private final DevModeActivity activity;
    private final String[] options;

    public DevModeOptionClickListener(DevModeActivity devModeActivity, String[] options) {
        this.activity = devModeActivity;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        this.activity.onOptionsClick(this.options, view);
    }
}
