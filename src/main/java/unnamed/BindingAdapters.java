package unnamed;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * The app's own data-binding adapters, which the generated bindings call in place of the
 * library's.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Sets android:text as HTML, so the strings can carry simple markup such as bold.
     */
    @BindingAdapter("android:text")
    public static void setText(TextView view, String text) {
        view.setText(text == null ? null : HydraApp.fromHtml(text));
    }
}
