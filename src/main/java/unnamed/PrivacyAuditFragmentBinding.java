/*
 * Drives a privacy-audit screen from a ScanViewState: its loading, scan-requested and show-results
 * flags and its total count set view visibilities and label texts. setViewModel registers the
 * model as observed field 0, and the included toolbar binding is field 1; their change callbacks
 * set dirty bits, and a later rebind runs executeBindings. That pass derives every value from the
 * model, or from defaults when the model is null, and writes them when bit 1 or the full bit 4 is
 * set. It then runs the toolbar's own bindings, and hasPendingBindings and invalidateAll also
 * forward to the toolbar.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

@SuppressWarnings("unchecked")
public class PrivacyAuditFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView appsInstalledCount;
    public final TextView appsInstalledLabel;
    private final CoordinatorLayout rootLayout;
    public final LinearLayout scanningLayout;
    public final TextView currentlyScanningPermission;
    public final TextView currentlyScanningText;
    /**
     * Bit 1 means the view model changed, bit 2 the toolbar changed, and bit 4 a full
     * invalidation. The higher bits that executeBindings sets only ever go into its local copy.
     */
    private long mDirtyFlags;
    private ScanViewState mViewModel;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final ProgressBar scanProgress;
    public final SwipeRefreshLayout refreshLayout;
    public final ToolbarBinding toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TextView totalAppsCount;
    public final TextView totalAppsLabel;

    /**
     * Only field id 0 marks bit 1; any other property id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(ScanViewState object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Mirrors onChangeViewModel, but for the included toolbar binding and with bit 2.
     */
    private boolean onChangeToolbar(ToolbarBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    static {
        // 15 slots in all. The view in slot 1 includes the toolbar layout, whose binding is placed
        // in slot 11.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{11}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_progress, 12);
        sViewsWithIds.put(R.id.currently_scanning_text, 13);
        sViewsWithIds.put(R.id.currently_scanning_permission, 14);
    }

    public PrivacyAuditFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed fields: the view model as field 0 and the toolbar as field
        // 1.
        super(bindingComponent, root, 2);
        // -1 sets every bit until the invalidateAll at the end of the constructor narrows the
        // flags to 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appsInstalledCount = (TextView) bindings[2];
        this.appsInstalledCount.setTag(null);
        this.appsInstalledLabel = (TextView) bindings[3];
        this.appsInstalledLabel.setTag(null);
        this.currentlyScanningPermission = (TextView) bindings[14];
        this.currentlyScanningText = (TextView) bindings[13];
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.recyclerView.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[9];
        this.refreshLayout.setTag(null);
        this.scanProgress = (ProgressBar) bindings[12];
        this.scrollView = (NestedScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.scanningLayout = (LinearLayout) bindings[5];
        this.scanningLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[11];
        // Registers the toolbar as a binding contained in this one, tying the two together.
        setContainedBinding(this.toolbar);
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.totalAppsCount = (TextView) bindings[6];
        this.totalAppsCount.setTag(null);
        this.totalAppsLabel = (TextView) bindings[7];
        this.totalAppsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the toolbar is dirty, even if this binding itself is
        // clean.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Forwards the invalidation so the toolbar is also fully rebuilt on the next pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 46 is the only id accepted and routes to setViewModel; every other id returns
            // false.
            case 46:
                setViewModel((ScanViewState) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ScanViewState) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setViewModel(ScanViewState ViewModel) {
        // Moves the field-0 observer from the old model to the new one, so later changes to the
        // new model reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners with the same id 46 that setVariable accepts.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during the pass mark bits for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String totalText = null;
        boolean isLoading = false;
        int scrollViewVisibility = 0;
        int total = 0;
        ScanViewState viewModel = this.mViewModel;
        boolean isScanRequested;
        int hasTotal;
        int hasInstalledApps;
        int scanningLayoutVisibility;
        int progressBarVisibility;
        String totalAppsLabelText;
        String appsInstalledLabelText;
        int resultsVisibility;
        // 5 is bit 1 plus bit 4. When neither is set, the else branch fills defaults that are
        // never written, because the view writes below use the same mask.
        if ((5 & dirtyFlags) != 0) {
            boolean isShowResults;
            // With a null model, isLoading, isScanRequested and isShowResults are all false and
            // total stays 0.
            if (viewModel != null) {
                isLoading = viewModel.isLoading();
                total = viewModel.getTotal();
                isScanRequested = viewModel.isScanRequested();
                isShowResults = viewModel.isShowResults();
            } else {
                isShowResults = false;
                isScanRequested = false;
            }
            if ((5 & dirtyFlags) != 0) {
                if (isLoading) {
                    // Branch-record bits like these go only into the local copy; of them, only 64
                    // and 1048576 are read again, by the totalText check below.
                    dirtyFlags = (dirtyFlags | 1024) | 65536;
                } else {
                    dirtyFlags = (dirtyFlags | 512) | 32768;
                }
            }
            if ((5 & dirtyFlags) != 0) {
                if (isScanRequested) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((5 & dirtyFlags) != 0) {
                if (isShowResults) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, and the same choice is made for the scanning
            // layout and for the results views.
            progressBarVisibility = isLoading ? 0 : 8;
            // hasInstalledApps needs total above 0, while hasTotal accepts 0 or more. For total 0,
            // the total label shows with the count "0" and the installed-apps label and count are
            // blank; for total -1, all four are blank.
            if (total > 0) {
                hasInstalledApps = 1;
            } else {
                hasInstalledApps = 0;
            }
            if (total > -1) {
                hasTotal = 1;
            } else {
                hasTotal = 0;
            }
            scanningLayoutVisibility = isScanRequested ? 0 : 8;
            resultsVisibility = isShowResults ? 0 : 8;
            if ((5 & dirtyFlags) != 0) {
                if (hasInstalledApps != 0) {
                    dirtyFlags = (dirtyFlags | 16384) | 1048576;
                } else {
                    dirtyFlags = (dirtyFlags | 8192) | 524288;
                }
            }
            if ((5 & dirtyFlags) != 0) {
                if (hasTotal != 0) {
                    dirtyFlags = (dirtyFlags | 64) | 4096;
                } else {
                    dirtyFlags = (dirtyFlags | 32) | 2048;
                }
            }
            if (hasInstalledApps != 0) {
                // Reads the string through the label's own resources, so it follows that view's
                // configuration.
                appsInstalledLabelText = this.appsInstalledLabel.getResources().getString(R.string.privacy_audit_total_apps_installed);
            } else {
                appsInstalledLabelText = "";
            }
            if (hasTotal != 0) {
                totalAppsLabelText = this.totalAppsLabel.getResources().getString(R.string.total_apps);
            } else {
                totalAppsLabelText = "";
            }
        } else {
            isScanRequested = false;
            total = 0;
            hasTotal = 0;
            hasInstalledApps = 0;
            scanningLayoutVisibility = 0;
            isLoading = false;
            progressBarVisibility = 0;
            totalAppsLabelText = null;
            appsInstalledLabelText = null;
            resultsVisibility = 0;
        }
        // 1048640 is 1048576 plus 64, the bits recorded for hasInstalledApps and hasTotal. So
        // totalText is built only when at least one count will be shown; for total -1 it stays
        // null.
        if ((1048640 & dirtyFlags) != 0) {
            totalText = String.valueOf(total);
        }
        if ((5 & dirtyFlags) != 0) {
            // the scroll view is shown while loading as well as once a scan was requested
            if (isLoading) {
                // scanningLayoutVisibility was computed earlier from the unmodified flag. So
                // loading with no scan request shows the scroll view but keeps the scanning layout
                // gone.
                isScanRequested = true;
            }
            if ((5 & dirtyFlags) != 0) {
                if (isScanRequested) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            scrollViewVisibility = isScanRequested ? 0 : 8;
        }
        String appsInstalledCountText;
        String totalAppsCountText;
        if ((5 & dirtyFlags) != 0) {
            // Both counts share one string; each is blanked on its own when its condition fails.
            appsInstalledCountText = hasInstalledApps != 0 ? totalText : "";
            totalAppsCountText = hasTotal != 0 ? totalText : "";
        } else {
            appsInstalledCountText = null;
            totalAppsCountText = null;
        }
        if ((5 & dirtyFlags) != 0) {
            // The recycler view and the refresh layout both take resultsVisibility, so they show
            // and hide together.
            this.recyclerView.setVisibility(resultsVisibility);
            TextViewBindingAdapter.setText(this.appsInstalledCount, appsInstalledCountText);
            TextViewBindingAdapter.setText(this.appsInstalledLabel, appsInstalledLabelText);
            TextViewBindingAdapter.setText(this.totalAppsCount, totalAppsCountText);
            this.progressBar.setVisibility(progressBarVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
            this.refreshLayout.setVisibility(resultsVisibility);
            this.scanningLayout.setVisibility(scanningLayoutVisibility);
            TextViewBindingAdapter.setText(this.totalAppsLabel, totalAppsLabelText);
        }
        // Runs on every pass, even when this binding's own bits were clear, so pending toolbar
        // bindings are applied here.
        executeBindingsOn(this.toolbar);
    }

    public static PrivacyAuditFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag gets a binding; any other tag, or none, throws.
        if ("layout/fragment_am_privacy_audit_0".equals(view.getTag())) {
            return new PrivacyAuditFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
