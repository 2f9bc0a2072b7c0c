/*
 * Shows the premium feature list with a header whose state reflects the user's current
 * entitlement. onViewCreated binds the model and list, fills the adapter with string resource ids
 * from an array resource, then derives the model state from PremiumManager and BillingHelper.
 * Billing connects in onStart and unbinds in onStop, and each successful billing setup registers
 * this fragment as the model's feature listener again. A feature action from the model replaces
 * the page with the package selection fragment.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.models.AndroidFeaturesModel;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;

public class AndroidFeaturesFragment extends BindingFragment<AndroidFeaturesFragmentBinding> implements PremiumPageListener, BillingHelper.SetupListener, AndroidFeaturesModel.FeatureListener {

    private final FeatureListAdapter featureAdapter = new FeatureListAdapter();
    /**
     * Created with the fragment, so it outlives a view recreation and keeps its last state until
     * populatePremiumState runs again.
     */
    private final AndroidFeaturesModel featuresModel = new AndroidFeaturesModel();

    /**
     * Registers this fragment for the model's feature callback and forces the list to rebind; it
     * runs at the end of onViewCreated and again on each successful billing setup, where it only
     * sets the same listener again.
     */
    private void setupFeatures(){
        featuresModel.setListener(this);
        featureAdapter.notifyDataSetChanged();
    }

    /**
     * Picks one model state in this order: active premium expiring soon, active premium, trial,
     * pro, none. The flag isTrial is true in every branch except plain PREMIUM, and its only
     * effect is to widen the list's bottom spacing below.
     */
    private void populatePremiumState(){
        boolean isTrial = false;
        if (PremiumManager.getInstance().hasActivePremium()){
            // Expiring is reported only when premium is active, no renewing subscription is in
            // place and expiration is not far; a renewing subscriber always gets plain PREMIUM.
            if (!BillingHelper.getInstance().isSubscribedNow() && !PremiumManager.getInstance().isExpirationFar()){
                int daysLeft = PremiumManager.getInstance().getDaysUntilExpiration();
                AppLogger.logDebug(this, "populatePremiumState", "state set to Premium expiring after: " + daysLeft);
                // The second argument carries trial days and the third carries days to expiration;
                // each branch passes -1 for the slot its state does not use.
                featuresModel.populateState(AndroidFeaturesModel.State.PREMIUM_IS_EXPIRING, -1, daysLeft);
                featuresModel.setEnabled(true);
                isTrial = true;
            } else {
                featuresModel.populateState(AndroidFeaturesModel.State.PREMIUM, -1, -1);
                featuresModel.setEnabled(true);
            }
        } else {
            if (PremiumManager.getInstance().hasActivePremium()){
                featuresModel.setEnabled(true);
                isTrial = true;
            } else if (PremiumManager.getInstance().isTrialActive()){
                // Trial counts as enabled, like premium, while the pro and none states below
                // disable the model.
                featuresModel.populateState(AndroidFeaturesModel.State.PREMIUM_TRIAL, PremiumManager.getInstance().getTrialDaysLeft(), -1);
                featuresModel.setEnabled(true);
                isTrial = true;
            } else if (PremiumManager.getInstance().isProActive()) {
                featuresModel.populateState(AndroidFeaturesModel.State.PREMIUM_PRO, -1, -1);
                featuresModel.setEnabled(false);
                isTrial = true;
            } else {
                featuresModel.populateState(AndroidFeaturesModel.State.PREMIUM_NO, -1, -1);
                featuresModel.setEnabled(false);
                isTrial = true;
            }
        }

        // Removes the decoration at index 0 before adding a new one, so a repeated call after a
        // state change does not stack spacing; it assumes any earlier decoration sits at that
        // index.
        RecyclerView.ItemDecoration oldDecorator = getBinding().featuresList.getItemDecorationCount() > 0
                ? getBinding().featuresList.getItemDecorationAt(0) : null;
        if (oldDecorator != null){
            getBinding().featuresList.removeItemDecoration(oldDecorator);
        }

        // Offsets are given in dp: 20 on top, and at the bottom 100 when isTrial is set or 20
        // otherwise, so at density 2.0 a trial user gets 200 px below the last row.
        FeatureListAdapter.SpacingItemDecoration itemDecoration = new FeatureListAdapter.SpacingItemDecoration(getActivity(), 20, isTrial ? 100 : 20);
        getBinding().featuresList.addItemDecoration(itemDecoration);
    }

    @Override public void onBillingInitialized() {
        setupFeatures();
    }

    @Override public void onBillingError(int error, Throwable err) {
        AppLogger.logThrowableOnly(this, err);
    }

    @Override public void onPurchaseHistoryRestored(boolean converted) {
        AppLogger.logDebug(this, "onPurchaseHistoryRestored", "in-app purchase restored: " + converted);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_android_features;
    }

    @Override protected String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_android_features);
    }

    @Override public void onStart() {
        super.onStart();
        // Registers this fragment as the setup listener each time it starts; onStop unbinds, so
        // the connection lives only between start and stop.
        BillingHelper.getInstance().connectToBillingService(this);
    }

    @Override public void onStop() {
        super.onStop();
        BillingHelper.getInstance().unbindPlayService();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host is PremiumActivity, and any other host throws ClassCastException here;
        // the fragment's toolbar becomes the support action bar, with an up arrow and no title.
        final PremiumActivity activity = (PremiumActivity) getActivity();
        activity.setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        getBinding().setModel(featuresModel);
        getBinding().toolbar.setBackgroundColor(Color.TRANSPARENT);
        getBinding().featuresList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().featuresList.setAdapter(featureAdapter);

        // Each array entry is read as a resource id; an entry without one yields 0, which the
        // adapter later passes to setText as a string resource.
        TypedArray features = getResources().obtainTypedArray(R.array.new_features_list);
        int[] ids = new int[features.length()];
        for (int i = 0; i < features.length(); i++){
            ids[i] = features.getResourceId(i, 0);
        }
        // A TypedArray must be recycled after use; the ids were first copied into a plain array,
        // so the adapter keeps no reference to it.
        features.recycle();

        // The adapter is attached before the ids arrive, and populatePremiumState runs after
        // setAdapter because it edits the same list's decorations.
        featureAdapter.setFeatureIds(ids);
        populatePremiumState();
        setupFeatures();
    }

    /**
     * Callback from AndroidFeaturesModel once this fragment is its listener; asks the hosting
     * PremiumActivity to show a new PremiumPackageFragment built with false.
     */
    @Override
    public void onFeatureAction() {
        ((PremiumActivity)getActivity()).showFragment(PremiumPackageFragment.newInstance(false));
    }
}
