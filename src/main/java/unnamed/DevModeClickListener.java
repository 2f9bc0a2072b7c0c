/*
 * Click listener that sends every click, with its view, to onButtonClick on the DevModeActivity
 * captured when the listener was built.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeClickListener
implements View.OnClickListener {
    private final DevModeActivity activity;

    public DevModeClickListener(DevModeActivity devModeActivity) {
        this.activity = devModeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onButtonClick(view);
    }
}
