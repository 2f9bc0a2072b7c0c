/*
 * Keeps an application row's views in step with three variables through bit-tracked rebinding.
 * Each setter stores its value, ORs one bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later swaps the bits out and touches only the views whose masks match.
 * Bit 0x8 marks a full refresh: the constructor and invalidateAll set it, and only a pass carrying
 * it attaches the two click handlers. Click handling reads listener and appInfo as they stand when
 * the click arrives, not as they were at the last bind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one app row: a ScannableAppInfo fills the icon and texts, selected sets the alpha, and
 * listener receives clicks. Clicks come back through _internalCallbackOnClick tagged with a source id.
 */
public class AppItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null because every view kept here is found through its binding tag,
     * so mapBindings gets no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * mCallback1 is click source 1 and is attached to the row root; mCallback2 is source 2 and is
     * attached to removeButton. Both are created once per binding.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // views
    private final android.widget.RelativeLayout mRoot;
    // variables
    private AppsAdapter.AppActionListener listener;
    private boolean selected;
    private org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo appInfo;
    // runtime: 0x1 listener, 0x2 selected, 0x4 appInfo, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.ImageView appIcon;
    public final android.widget.ImageView removeButton;
    public final android.widget.TextView labelView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView versionView;
    public final android.widget.TextView pathView;
    public final android.widget.TextView whitelistedBadge;

    public AppItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 8 slots indexed by binding index. The casts below rely on the layout
        // placing the row root at 0, appIcon at 1, nameView at 2, versionView at 3, pathView at 4,
        // labelView at 5, removeButton at 6 and the badge at 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appIcon = (android.widget.ImageView) bindings[1];
        // Each tag is cleared as soon as its view is captured, since the tag was only the marker
        // mapBindings used to find it.
        this.appIcon.setTag(null);
        this.removeButton = (android.widget.ImageView) bindings[6];
        this.removeButton.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.labelView = (android.widget.TextView) bindings[5];
        this.labelView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.versionView = (android.widget.TextView) bindings[3];
        this.versionView.setTag(null);
        this.pathView = (android.widget.TextView) bindings[4];
        this.pathView.setTag(null);
        this.whitelistedBadge = (android.widget.TextView) bindings[7];
        this.whitelistedBadge.setTag(null);
        // Ties this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The second constructor argument is the source id that _internalCallbackOnClick switches
        // on.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Starts with only the initial-bind bit, so the first executeBindings fills every view and
        // attaches both click listeners.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x8. Each mask tested in executeBindings (0xa, 0xc and 0x8)
     * contains it, so the next pass refreshes everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a setter or invalidateAll has run since the last executeBindings
     * cleared the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x1, which none of the masks in executeBindings contains, so a new listener
     * redraws nothing; the click paths read the field when a click arrives.
     */
    public void setListener(AppsAdapter.AppActionListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies inside mask 0xc, so the next pass rereads every appInfo getter and refreshes
     * the icon, name, version, path and badge.
     */
    public void setAppInfo(org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo appInfo) {
        this.appInfo = appInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies inside mask 0xa, so only the alpha of the remove button and the text views is
     * redone.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Routes by the same ids the setters report to notifyPropertyChanged: 11 is listener, 4 is
     * appInfo and 37 is selected; any other id returns false. Id 37 needs a non-null Boolean
     * because it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                setListener((AppsAdapter.AppActionListener) variable);
                return true;
            case 4:
                setAppInfo((org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo) variable);
                return true;
            case 37:
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    /**
     * No variable here is observable, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a setter that runs during this pass adds
     * bits for the next one instead of being lost. The variables are then read once into locals.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = null;
        android.graphics.drawable.Drawable icon = null;
        int appInfoIsWhitelistedViewVISIBLEViewGONE = 0;
        float selectedAlphaFloat = 0f;
        java.lang.String stringUtilsName = null;
        java.lang.String appInfoVersion = null;
        java.lang.String appInfoPath = null;
        boolean appInfoIsWhitelisted = false;
        AppsAdapter.AppActionListener listener = this.listener;
        boolean selected = this.selected;
        org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo appInfo = this.appInfo;

        // Mask 0xa is selected or the initial bind. Example: setSelected(false) gives alpha 0.5 on
        // the remove button and the four text views, while appIcon and whitelistedBadge are never
        // faded.
        if ((dirtyFlags & 0xaL) != 0) {
                if (selected) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            // unselected items are drawn half transparent
            selectedAlphaFloat = selected ? 1.0f : 0.5f;
        }
        // Mask 0xc is appInfo or the initial bind. A null appInfo leaves every local at its
        // default: a null icon, version and path, a null label handed to
        // MbStringUtils.trimWhitespace, and a GONE badge.
        if ((dirtyFlags & 0xcL) != 0) {


                if (appInfo != null) {
                    // read appInfo.label
                    label = appInfo.getLabel();
                    // read appInfo.icon
                    icon = appInfo.getIcon();
                    // read appInfo.path
                    appInfoPath = appInfo.getAppPath();
                    // read appInfo.version
                    appInfoVersion = appInfo.getVersion();
                    // read appInfo.isWhitelisted
                    appInfoIsWhitelisted = appInfo.isWhitelisted();
                }


                if((dirtyFlags & 0xcL) != 0) {
                    if(appInfoIsWhitelisted) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read MbStringUtils.trimWhitespace(appInfo.label)
                stringUtilsName = MbStringUtils.trimWhitespace(label);
            // read appInfo.isWhitelisted ? View.VISIBLE : View.GONE
            appInfoIsWhitelistedViewVISIBLEViewGONE = appInfoIsWhitelisted ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // nameView shows the trimmed label; labelView gets no text in this class, only the alpha
        // below.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.appIcon, icon);
            TextViewBindingAdapter.setText(this.nameView, stringUtilsName);
            TextViewBindingAdapter.setText(this.versionView, appInfoVersion);
            TextViewBindingAdapter.setText(this.pathView, appInfoPath);
            this.whitelistedBadge.setVisibility(appInfoIsWhitelistedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // View.setAlpha first appeared in API 11, so on older builds a change in selection
            // leaves every view unchanged.
            if(getBuildSdkInt() >= 11) {

                    this.removeButton.setAlpha(selectedAlphaFloat);
                    this.labelView.setAlpha(selectedAlphaFloat);
                    this.nameView.setAlpha(selectedAlphaFloat);
                    this.versionView.setAlpha(selectedAlphaFloat);
                    this.pathView.setAlpha(selectedAlphaFloat);
            }
        }

        // Listeners are set only on a pass carrying 0x8, which is the first bind or one after
        // invalidateAll. They need no reattaching later because they read listener and appInfo at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.removeButton.setOnClickListener(mCallback2);
            this.mRoot.setOnClickListener(mCallback1);
        }
    }

    /**
     * Source 1 (the row) calls onAppClick(appInfo); source 2 (the remove button) calls
     * onAppMenuClick with the clicked view and appInfo. Both copy the fields into locals first, do
     * nothing while listener is null, and may pass a null appInfo.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View viewClickedOn) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // appInfo
                org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo appInfo = this.appInfo;
                // listener
                AppsAdapter.AppActionListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener.onAppClick(appInfo)

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onAppClick(appInfo);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // appInfo
                org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo appInfo = this.appInfo;
                // listener
                AppsAdapter.AppActionListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener.onAppMenuClick(view, appInfo)

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onAppMenuClick(viewClickedOn, appInfo);
                }
                break;
            }
        }
    }
    /**
     * Inflates list_item_application using the default binding component.
     */
    public static AppItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AppItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppItemBinding>inflate(inflater, org.malwarebytes.antimalwarf.R.layout.list_item_application, root, attachToRoot, bindingComponent);
    }
    /**
     * Only a root tagged with this layout's marker is accepted; any other tag, null included,
     * throws RuntimeException.
     */
    public static AppItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_application_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppItemBinding(bindingComponent, view);
    }
}
