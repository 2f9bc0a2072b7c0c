/*
 * Stateless click listener shared through INSTANCE, with a private constructor; each click calls
 * the static DevModeActivity.onStaticViewClick with the view.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeStaticClickListener
implements View.OnClickListener {
    public static final View.OnClickListener INSTANCE = new DevModeStaticClickListener();

    private DevModeStaticClickListener() {
    }

    @Override
    public void onClick(View view) {
        DevModeActivity.onStaticViewClick(view);
    }
}
