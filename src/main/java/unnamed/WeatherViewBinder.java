/*
 * Butter Knife view binder for a WeatherView: the constructor looks up each child view by layout
 * id and stores it in the matching target field, and unbind clears every field again.
 * findRequiredViewAsType throws if a view is missing or not of the given class, and puts the field
 * description string into that message. The type parameter lets the binder accept any WeatherView
 * subtype. Ids, class arguments and WeatherView field types must agree, so changing a view in the
 * layout means updating its line here.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.view.WeatherView;

public class WeatherViewBinder<T extends WeatherView> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    protected T target;

    public WeatherViewBinder(T target, Finder finder, Object source) {
        this.target = target;
        // The four views whose names end in Sp come from the scan_progress cloud ids and are all
        // ImageView.
        target.cloudLeftSp = finder.findRequiredViewAsType(source, R.id.scan_progress_cloud_left, "field \'cloudLeftSp\'", ImageView.class);
        target.cloudRightSp = finder.findRequiredViewAsType(source, R.id.scan_progress_cloud_right, "field \'cloudRightSp\'", ImageView.class);
        target.cloudTopSp = finder.findRequiredViewAsType(source, R.id.scan_progress_cloud_top, "field \'cloudTopSp\'", ImageView.class);
        target.cloudBottomSp = finder.findRequiredViewAsType(source, R.id.scan_progress_cloud_bottom, "field \'cloudBottomSp\'", ImageView.class);
        // The green set, from the clouds and sun to the cloud over the sun and its shadow, binds
        // ImageViews only.
        target.cloudLeftGreen = finder.findRequiredViewAsType(source, R.id.cloud_left_green, "field \'cloudLeftGreen\'", ImageView.class);
        target.cloudRightGreen = finder.findRequiredViewAsType(source, R.id.cloud_right_green, "field \'cloudRightGreen\'", ImageView.class);
        target.cloudTopGreen = finder.findRequiredViewAsType(source, R.id.cloud_top_green, "field \'cloudTopGreen\'", ImageView.class);
        target.sunGreen = finder.findRequiredViewAsType(source, R.id.sun_green, "field \'sunGreen\'", ImageView.class);
        target.cloudShadowGreen = finder.findRequiredViewAsType(source, R.id.cloud_on_sun_shadow_green, "field \'cloudShadowGreen\'", ImageView.class);
        target.cloudOnSunGreen = finder.findRequiredViewAsType(source, R.id.cloud_on_sun_green, "field \'cloudOnSunGreen\'", ImageView.class);
        // In the yellow set the clouds bind FrameLayout containers, so the matching WeatherView
        // fields must accept FrameLayout; only sunYellow is an ImageView.
        target.bigCloudYellow = finder.findRequiredViewAsType(source, R.id.big_cloud_bottom_right_container_yellow, "field \'bigCloudYellow\'", FrameLayout.class);
        target.cloudLeftYellow = finder.findRequiredViewAsType(source, R.id.cloud_left_container_yellow, "field \'cloudLeftYellow\'", FrameLayout.class);
        target.cloudRightYellow = finder.findRequiredViewAsType(source, R.id.cloud_right_container_yellow, "field \'cloudRightYellow\'", FrameLayout.class);
        target.cloudTopYellow = finder.findRequiredViewAsType(source, R.id.cloud_top_container_yellow, "field \'cloudTopYellow\'", FrameLayout.class);
        target.sunYellow = finder.findRequiredViewAsType(source, R.id.sun_yellow, "field \'sunYellow\'", ImageView.class);
        // The two drop views bind as ImageView.
        target.bottomLeftDrop = finder.findRequiredViewAsType(source, R.id.bottom_cloud_drop_left, "field \'bottomLeftDrop\'", ImageView.class);
        target.bottomRightDrop = finder.findRequiredViewAsType(source, R.id.bottom_cloud_drop_right, "field \'bottomRightDrop\'", ImageView.class);
        // The red set mixes types: bigCloudRed and cloudLeftRed bind FrameLayout containers, while
        // cloudRightRed and cloudTopRed bind ImageViews.
        target.bigCloudRed = finder.findRequiredViewAsType(source, R.id.big_drop_bottom_right_container_red, "field \'bigCloudRed\'", FrameLayout.class);
        target.cloudLeftRed = finder.findRequiredViewAsType(source, R.id.cloud_left_container_red, "field \'cloudLeftRed\'", FrameLayout.class);
        target.cloudRightRed = finder.findRequiredViewAsType(source, R.id.cloud_right_red, "field \'cloudRightRed\'", ImageView.class);
        target.cloudTopRed = finder.findRequiredViewAsType(source, R.id.cloud_top_red, "field \'cloudTopRed\'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the target's references to these views, so it does not keep
        // them after unbind.
        target.cloudLeftSp = null;
        target.cloudRightSp = null;
        target.cloudTopSp = null;
        target.cloudBottomSp = null;
        target.cloudLeftGreen = null;
        target.cloudRightGreen = null;
        target.cloudTopGreen = null;
        target.sunGreen = null;
        target.cloudShadowGreen = null;
        target.cloudOnSunGreen = null;
        target.bigCloudYellow = null;
        target.cloudLeftYellow = null;
        target.cloudRightYellow = null;
        target.cloudTopYellow = null;
        target.sunYellow = null;
        target.bottomLeftDrop = null;
        target.bottomRightDrop = null;
        target.bigCloudRed = null;
        target.cloudLeftRed = null;
        target.cloudRightRed = null;
        target.cloudTopRed = null;

        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
