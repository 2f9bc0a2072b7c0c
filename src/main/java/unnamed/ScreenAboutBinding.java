/*
 * Binds the about screen, which has an included toolbar, four version and info fields, and five
 * tappable rows. The three version strings are pushed into text views when their setters mark them
 * dirty. The handler is never bound into views: each row gets a fixed click listener carrying a
 * source id. _internalCallbackOnClick reads the current handler only at tap time. Invalidation and
 * pending-binding checks are forwarded to the included toolbar binding, and each rebind pass ends
 * by running the toolbar's bindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import org.malwarebytes.antimalwarf.R;

public class ScreenAboutBinding extends ViewDataBinding implements OnClickListener.Listener  {

    /**
     * Sixteen binding slots cover the tagged views, the included toolbar binding and the views
     * found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view at slot 1 includes the toolbar layout, whose binding object is
        // stored in slot 10.
        sIncludes.setIncludes(1,
            new String[] {"toolbar"},
            new int[] {10},
            new int[] {R.layout.toolbar});
        // Slots 11 to 15 are filled by view id rather than by tag, so their tags are not cleared
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_toggle_additional_info, 11);
        sViewsWithIds.put(R.id.vg_app_version, 12);
        sViewsWithIds.put(R.id.vg_db_version, 13);
        sViewsWithIds.put(R.id.vg_links_db_version, 14);
        sViewsWithIds.put(R.id.scrollable_about_content, 15);
    }
    // views
    public final android.widget.ImageView btnToggleAdditionalInfo;
    public final android.widget.LinearLayout rateRow;
    public final android.widget.LinearLayout feedbackRow;
    public final android.widget.LinearLayout privacyRow;
    public final android.widget.LinearLayout termsRow;
    public final android.widget.LinearLayout shareRow;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.LinearLayout vgAppVersion;
    public final android.widget.LinearLayout vgDbVersion;
    public final android.widget.LinearLayout vgLinksDbVersion;
    private final android.support.design.widget.CoordinatorLayout coordinator;
    public final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView dbVersionView;
    private final android.widget.TextView appVersionView;
    public final ToolbarBinding toolbarBinding;
    public final android.widget.TextView linksDbVersionView;
    // variables
    private java.lang.String appVersion;
    /**
     * Read on each click rather than during binding, so swapping it takes effect on the next tap
     * without any view update.
     */
    private FeedbackOptionsHandler handler;
    private java.lang.String dbVersion;
    private java.lang.String linksDbVersion;
    // listeners
    private final android.view.View.OnClickListener shareClickListener;
    private final android.view.View.OnClickListener rateClickListener;
    private final android.view.View.OnClickListener privacyClickListener;
    private final android.view.View.OnClickListener termsClickListener;
    private final android.view.View.OnClickListener feedbackClickListener;

    public ScreenAboutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, which onFieldChange treats as the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rateRow = ((android.widget.LinearLayout) bindings[5]);
        this.rateRow.setTag(null);
        this.feedbackRow = ((android.widget.LinearLayout) bindings[7]);
        this.feedbackRow.setTag(null);
        this.privacyRow = ((android.widget.LinearLayout) bindings[8]);
        this.privacyRow.setTag(null);
        this.termsRow = ((android.widget.LinearLayout) bindings[9]);
        this.termsRow.setTag(null);
        this.shareRow = ((android.widget.LinearLayout) bindings[6]);
        this.shareRow.setTag(null);
        this.btnToggleAdditionalInfo = ((android.widget.ImageView) bindings[11]);
        this.collapsingToolbar = ((android.support.design.widget.CollapsingToolbarLayout) bindings[1]);
        this.collapsingToolbar.setTag(null);
        this.coordinator = ((android.support.design.widget.CoordinatorLayout) bindings[0]);
        this.coordinator.setTag(null);
        this.dbVersionView = ((android.widget.TextView) bindings[3]);
        this.dbVersionView.setTag(null);
        this.appVersionView = ((android.widget.TextView) bindings[4]);
        this.appVersionView.setTag(null);
        this.scrollView = ((android.support.v4.widget.NestedScrollView) bindings[15]);
        this.toolbarBinding = (ToolbarBinding) bindings[10];
        // Registers the toolbar as a child binding of this one, so rebinding this screen can drive
        // the toolbar's own pass.
        setContainedBinding(this.toolbarBinding);
        this.linksDbVersionView = ((android.widget.TextView) bindings[2]);
        this.linksDbVersionView.setTag(null);
        this.vgAppVersion = ((android.widget.LinearLayout) bindings[12]);
        this.vgDbVersion = ((android.widget.LinearLayout) bindings[13]);
        this.vgLinksDbVersion = ((android.widget.LinearLayout) bindings[14]);
        setRootTag(root);
        // listeners
        this.shareClickListener = new OnClickListener(this, 2);
        this.rateClickListener = new OnClickListener(this, 1);
        this.privacyClickListener = new OnClickListener(this, 4);
        this.termsClickListener = new OnClickListener(this, 5);
        this.feedbackClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    public static ScreenAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/screen_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenAboutBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit; each setter below owns one lower bit from 0x2
                // to 0x10.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar is refreshed together with this screen, so a full invalidation
        // reaches both bindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while the toolbar still has work, even when this screen's own
        // flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setAppVersion(java.lang.String AppVersion) {
        this.appVersion = AppVersion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setHandler(FeedbackOptionsHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x4 is set, but executeBindings never tests it; this setter's effect comes from
            // the click callback reading the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDbVersion(java.lang.String DbVersion) {
        this.dbVersion = DbVersion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setLinksDbVersion(java.lang.String LinksDbVersion) {
        this.linksDbVersion = LinksDbVersion;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 47:
                setAppVersion((java.lang.String) variable);
                return true;
            case 13:
                setHandler((FeedbackOptionsHandler) variable);
                return true;
            case 45:
                setDbVersion((java.lang.String) variable);
                return true;
            case 5:
                setLinksDbVersion((java.lang.String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Sets bit 0x1, which none of the masks in executeBindings include; it only makes
        // hasPendingBindings true and leads to a pass that still runs the toolbar's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appVersion = this.appVersion;
        FeedbackOptionsHandler handler = this.handler;
        java.lang.String dbVersion = this.dbVersion;
        java.lang.String linksDbVersion = this.linksDbVersion;
        // The click listeners are attached only on a full refresh; they never change afterwards
        // because they are final and read the handler lazily.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rateRow.setOnClickListener(rateClickListener);
            this.feedbackRow.setOnClickListener(feedbackClickListener);
            this.privacyRow.setOnClickListener(privacyClickListener);
            this.termsRow.setOnClickListener(termsClickListener);
            this.shareRow.setOnClickListener(shareClickListener);
        }
        // Example: setDbVersion sets 0x8, so 0x28 matches and only the database version text is
        // rewritten; the app and links texts are untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.dbVersionView, dbVersion);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.appVersionView, appVersion);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.linksDbVersionView, linksDbVersion);
        }
        // Runs the included toolbar's pending bindings last, after this screen's own views are
        // written.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                FeedbackOptionsHandler handler = this.handler;
                // Each case drops the click silently when no handler has been set.
                if (handler != null) {
                    handler.onRateClick();
                }
                break;
            }
            case 2: {
                FeedbackOptionsHandler handler = this.handler;
                if (handler != null) {
                    handler.onShareClick();
                }
                break;
            }
            case 3: {
                FeedbackOptionsHandler handler = this.handler;
                if (handler != null) {
                    handler.onFeedbackClick();
                }
                break;
            }
            case 4: {
                FeedbackOptionsHandler handler = this.handler;
                if (handler != null) {
                    handler.onPrivacyClick();
                }
                break;
            }
            case 5: {
                FeedbackOptionsHandler handler = this.handler;
                if (handler != null) {
                    handler.onTermsClick();
                }
                break;
            }
            // Any source id outside 1 to 5 is ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
