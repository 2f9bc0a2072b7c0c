/*
 * Observable view state with three mutually exclusive display flags and a package total. Setting
 * any flag to true clears the other two; setting one to false leaves the others untouched. The
 * flag setters notify bindings only when a value changes. The total stays -1 until the fragment
 * counts installed packages.
 */
package unnamed;

import android.databinding.BaseObservable;

public class ScanViewState extends BaseObservable {

    private boolean loading = false;
    private boolean scanRequested = false;
    private boolean showResults = false;
    private int total = -1;

    /**
     * Example: after setScanRequested(true), setLoading(true) makes loading true and scanRequested
     * false, with one notification. Calling setLoading(true) again does nothing.
     */
    public void setLoading(final boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            if (this.loading) {
                this.scanRequested = false;
                this.showResults = false;
            }
            notifyChange();
        }
    }

    public void setTotal(int total) {
        if (this.total != total) {
            this.total = total;
        }
        // notifyChange() runs even when total is unchanged, unlike in the other setters.
        notifyChange();
    }

    public void setScanRequested(final boolean scanRequested) {
        if (this.scanRequested != scanRequested) {
            this.scanRequested = scanRequested;
            if (this.scanRequested) {
                this.loading = false;
                this.showResults = false;
            }
            notifyChange();
        }
    }

    public void setShowResults(final boolean showResults) {
        if (this.showResults != showResults) {
            this.showResults = showResults;
            if (this.showResults) {
                this.loading = false;
                this.scanRequested = false;
            }
            notifyChange();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isScanRequested() {
        return scanRequested;
    }

    public boolean isShowResults() {
        return showResults;
    }

    public int getTotal() {
        return total;
    }
}
