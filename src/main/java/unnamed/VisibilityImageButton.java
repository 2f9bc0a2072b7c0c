/*
 * An ImageButton that records the last visibility set through setVisibility, while
 * setVisibilityInternal with fromUser false changes what is shown without updating that record.
 */
package unnamed;

import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {
    private int userVisibility;

    final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if(fromUser) {
            this.userVisibility = visibility;
        }

    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.setVisibilityInternal(visibility, true);
    }

    protected VisibilityImageButton() {
        super(null);
    }
}
