/*
 * Butter Knife binder: the constructor looks up four views by resource id and stores them in the
 * fragment's fields. findRequiredView throws if an id is missing, and the quoted field name goes
 * into that error. unbind nulls the fields so the fragment stops referencing views.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.security.scanner.fragment.ScannerMainFragment;

public class ScannerMainFragmentUnbinder<T extends ScannerMainFragment> implements Unbinder {
    protected T target;

    public ScannerMainFragmentUnbinder(T t, Finder finder, Object obj) {
        this.target = t;
        t.vLoading = finder.findRequiredView(obj, R.id.loading, "field 'vLoading'");
        t.rvScanHistory = finder.findRequiredViewAsType(obj, R.id.scanner_main_list, "field 'rvScanHistory'", RecyclerView.class);
        t.whiteListIcon = finder.findRequiredViewAsType(obj, R.id.white_list, "field 'whiteListIcon'", ViewGroup.class);
        t.numOfWhitelistedMalware = finder.findRequiredViewAsType(obj, R.id.num_of_whitelisted_malware, "field 'numOfWhitelistedMalware'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binder unbinds only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vLoading = null;
        target.rvScanHistory = null;
        target.whiteListIcon = null;
        target.numOfWhitelistedMalware = null;

        // Dropping target releases the fragment and arms the guard above.
        this.target = null;
    }
}
