/*
 * Binds a String array to a click: each click calls onItemsClick on the captured DevModeActivity
 * with that same array reference and the clicked view.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeItemClickListener
implements View.OnClickListener {
    private final DevModeActivity activity;
    private final String[] items;

    public DevModeItemClickListener(DevModeActivity devModeActivity, String[] items) {
        this.activity = devModeActivity;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        this.activity.onItemsClick(this.items, view);
    }
}
