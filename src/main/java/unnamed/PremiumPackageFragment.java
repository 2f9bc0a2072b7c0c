/*
 * Runs the premium package screen, which shows billing prices, a bundle price cached for a week
 * and a license-key redeem dialog. When the view is created, it reads the auto-start flag,
 * subscribes to premium events, binds billing state and loads the price. Billing connects in
 * onStart and unbinds in onStop. A redeem sets the busy flag, checks the key with CryptoUtils and
 * asks PremiumManager to redeem it. PremiumEventListener then clears the flag and updates the
 * dialog. View-model button callbacks arrive through the AccountViewModel.Callbacks methods.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PremiumPackageFragment extends BindingFragment<SelectPremiumPackageBinding>
 implements PremiumPageListener, AccountViewModel.Callbacks, BillingHelper.SetupListener {

    /**
     * Weak reference to the host when it implements PurchaseCompleteListener, so the fragment does
     * not keep the activity alive; it is left unset for any other host.
     */
    WeakReference<PurchaseCompleteListener> listener;

    private AccountViewModel viewModel = new AccountViewModel();
    /**
     * Shared with the redeem dialog binding; while it is true, positive clicks are ignored and the
     * positive button is disabled.
     */
    private final ObservableBoolean busy = new ObservableBoolean(false);
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Package-private together with binding2 and redeeming, because PremiumEventListener reads and
     * updates them.
     */
    MaterialDialog redeemDialog;

    RedeemDialogBinding binding2;

    /**
     * True from REDEEM_START until the redeem finishes; success events are handled only while it
     * is set.
     */
    boolean redeeming;

    /**
     * Read from the arguments in onViewCreated; it opens the subscription dialog on the first
     * billing initialization and is then cleared.
     */
    private boolean autoStartBilling;

    public static PremiumPackageFragment newInstance(boolean autoStartBilling) {
        PremiumPackageFragment selectPremiumPackageFragment = new PremiumPackageFragment();

        Bundle args = new Bundle();
        // The same key is read in onViewCreated and reset to false in onBillingInitialized.
        args.putBoolean("auto_start_billing", autoStartBilling);
        selectPremiumPackageFragment.setArguments(args);

        return selectPremiumPackageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_premium_package;
    }

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_select_premium_package);
    }

    /**
     * A key that CryptoUtils can decode is sent to PremiumManager as typed, and busy stays set
     * until a premium event clears it; an undecodable key clears busy at once and shows the input
     * error.
     */
    private void redeemLicenseKey(String key) {
        setRedeeming(true);

        // Clears the error from any earlier attempt before the new one.
        if (binding2 != null)
            binding2.keyInputLayout.setError(null);

        String license = CryptoUtils.decodeLicenseKey(key);

        if (license != null)
            PremiumManager.getInstance().redeem(key);
        else {
            setRedeeming(false);

            if (binding2 != null)
                binding2.keyInputLayout.setError(getString(R.string.profile_license_key_input_error));
        }
    }

    /**
     * Disabling the positive button while busy stops a second redeem from starting from the
     * dialog.
     */
    private void setRedeeming(boolean value) {
        busy.set(value);

        if (redeemDialog != null)
            redeemDialog.getActionButton(DialogAction.POSITIVE).setEnabled(!value);
    }

    /**
     * Static bridge for PremiumEventListener, since setRedeeming is private.
     */
    static void updateRedeemingState(PremiumPackageFragment fragment, boolean value) {
        fragment.setRedeeming(value);
    }

    private void showPrice(ProductPrice currency) {
        if (viewModel == null) return;

        // A null price, whether from a fetch error or an unusable result, shows the not-available
        // text and clears the description.
        if (currency == null) {
            viewModel.setFooter(HydraApp.getStringRes(R.string.not_available));
            viewModel.setDescription(null);
        } else {
            viewModel.setFooter(currency.getDisplayPrice());
            // The description is CurrencyPrices' fixed string for this ISO code, which is empty
            // for codes it does not list.
            viewModel.setDescription(getPriceText(currency.currency.isoCode));
        }
    }

    @Override
    public void onSave() {
        SubscriptionSelectionDialog.newInstance(getActivity());
    }

    @Override
    public void onCancel() {
        FragmentActivity activity = getActivity();
        // Only a PremiumActivity host can push the fragment; with any other host the tap does
        // nothing.
        if (activity != null && activity instanceof PremiumActivity) {
            GetAndroidPremiumFragment fragment = GetAndroidPremiumFragment.newInstance(false);
            fragment.setPresenter((PremiumActivity) activity);
            ((PremiumActivity) activity).pushFragment(fragment);
        }
    }

    @Override
    public void onDelete() {
        AppLogger.logDebug(this, "onRedeemButtonClicked", "called");
        showRedeemDialog();
    }

    @Override
    public void onEdit() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(HydraApp.getStringRes(R.string.premium_get_code_url)));
        startActivity(intent);
    }

    @Override
    public void onShare() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof PremiumActivity) {
                ((PremiumActivity) activity).pushFragment(SelectPremiumPackageFragment.newInstance());
            }
        }
    }

    @Override
    public void onReset() {
        AppLogger.logDebug(this, "onGetCodeButtonClicked", "called");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(HydraApp.getStringRes(R.string.premium_get_code_url)));
        startActivity(intent);
    }

    public void showRedeemDialog() {
        // Each call inflates a new binding and dialog, replacing the fields PremiumEventListener
        // uses, and resets busy before binding it.
        binding2 = RedeemDialogBinding.inflate(LayoutInflater.from(getActivity()), null, false);
        setRedeeming(false);
        binding2.setEnabled(busy);

        LicenseKeyFormatter.attach(binding2.keyInput);
        binding2.keyInput.setOnEditorActionListener(new EditorActionListener(this));

        // With autoDismiss off, a positive click leaves the dialog open to show the result; the
        // dialog closes on cancel or on a successful redeem event, and cancelable(false) blocks
        // back and outside taps.
        redeemDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .autoDismiss(false)
                .customView(binding2.getRoot(), false)
                .onPositive(new RedeemDialogListener(this))
                .positiveText(R.string.apply)
                .positiveColorRes(R.color.dark_sky_blue)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.cool_grey)
                .onNegative(DismissDialogListener.INSTANCE)
                .show();
    }

    @Override
    public void onBillingInitialized() {
        // Binds again now that setup has finished, after the first binding in onViewCreated.
        bindBillingState();


        // Also clearing the argument keeps a recreated view from opening the dialog again.
        if (autoStartBilling) {
            SubscriptionSelectionDialog.newInstance(getActivity());
            getArguments().putBoolean("auto_start_billing", false);
            autoStartBilling = false;
        }
    }

    private void bindBillingState() {
        // Buttons are enabled only while the billing service is bound; title and subtitle carry
        // the monthly and yearly prices.
        viewModel.setEnabled(BillingHelper.getInstance().isServiceBound());
        viewModel.setTitle(BillingHelper.getInstance().getMonthlyPrice());
        viewModel.setSubtitle(BillingHelper.getInstance().getYearlyPrice());
        viewModel.setListener(this);
    }

    /**
     * Listens for premium events which occurs after redeeming keycode
     */
    private void subscribeToPremiumEvents() {
        // Composed with bindToLifecycle; each event reaches PremiumEventListener through
        // SubscriberWrapper.
        PremiumManager.getInstance().observeStickyEvents()
                .compose(bindToLifecycle())
                .subscribe(new SubscriberWrapper(new PremiumEventListener(this)));
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {

    }

    @Override
    public void onPurchaseHistoryRestored(boolean restored) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PurchaseCompleteListener is logged and leaves listener
        // unset, so completed purchases are not reported to it.
        try {
            listener = new WeakReference<>((PurchaseCompleteListener) context);
        } catch (ClassCastException e) {
            AppLogger.logErrorThrowable(this, "onAttach: activity does not implement OnPremiumListener interface", e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BillingHelper.getInstance().connectToBillingService(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BillingHelper.getInstance().unbindPlayService();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read here, before onStart connects billing, so the flag is ready when
        // onBillingInitialized runs.
        autoStartBilling = getArguments().getBoolean("auto_start_billing", false);

        // setup toolbar
        PremiumActivity activity = (PremiumActivity) getActivity();
        // The host must be PremiumActivity; any other host fails this cast.
        activity.setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        getBinding().toolbarTitle.setText(R.string.premium_bundle_upgrade);

        getBinding().setViewModel(viewModel);

        subscribeToPremiumEvents();

        // Binds whatever state the billing helper has now; onBillingInitialized binds again once
        // setup completes.
        bindBillingState();

        loadBundlePrice();
    }

    private void loadBundlePrice() {
        long lastPriceUpdate = Prefs.getLongByRes(R.string.pref_key_last_bundle_price_update);
        ProductPrice lastPrice = null;
        try {
            // A missing or unreadable cached value leaves lastPrice null, which forces a fetch.
            lastPrice = Prefs.readJson(getString(R.string.pref_key_last_bundle_price_value), ProductPrice.class);
        } catch (Exception ignore) {
        }

        // The cache is used only when it has both a timestamp under a week old and a price, and
        // dev mode with help-us is off; for example, a price cached 6 days ago is shown, while one
        // cached 8 days ago is fetched again.
        boolean devMode = DevModeHelper.isDevModeAndHelpUsEnabled();
        // The comparison is strict, so a price exactly WEEK_MILLIS old is fetched again.
        if (lastPriceUpdate > AppLogger.now() - DateUtils.WEEK_MILLIS && lastPrice != null && !devMode) {
            AppLogger.logInfoDebug(PremiumPackageFragment.class, "Price (" + lastPrice + ") is already fetched");
            showPrice(lastPrice);
            return;
        }

        // The fetch runs on the io scheduler and delivers on the main thread, where the callbacks
        // update the view model and prefs.
        Subscription subscribe = ApiRequests.fetchPrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PremiumPackagePriceCallback(this),
                        new PremiumPackageErrorCallback(this));

        subscriptions.add(subscribe);
    }

    /**
     * Shows the dialog first so binding2 exists, then redeems the trimmed key and clears the
     * stored deep-link key once it has been used.
     */
    public void redeemDeepLinkKey(String licenseKey) {
        AppLogger.logDebug(this, "redeemReceivedDeepLinkLicenseKey", "show dialog and redeem key");
        Analytics.trackUserClick("DeeplinkToStartPremium");
        showRedeemDialog();
        binding2.keyInput.setText(licenseKey);
        redeemLicenseKey(binding2.keyInput.getText().toString().trim());
        Prefs.setDeepLinkLicenseKey(null);
    }

    final void onPriceLoaded(List<ProductPrice> arg) {
        // Only the first price is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        ProductPrice price = arg.get(0);
        // A null price, or one rejected by the StringUtils.isBlank check on its display text, shows "not
        // available" and is not cached.
        if (price == null || StringUtils.isBlank((CharSequence) price.getDisplayPrice())) {
            showPrice(null);
            return;
        }
        AppLogger.logInfoDebug(PremiumPackageFragment.class, "Price is: " + price.getDisplayPrice());
        showPrice(price);

        // store in prefs
        Prefs.putValue(R.string.pref_key_last_bundle_price_update, AppLogger.now());
        Prefs.putJson(getString(R.string.pref_key_last_bundle_price_value), price);
    }

    final void onPriceError(Throwable arg) {
        AppLogger.logInfo(PremiumPackageFragment.class, "error: " + arg.getMessage());
        showPrice(null);
    }

    public String getPriceText(String currency) {
        return CurrencyPrices.getPriceForCurrency(this, currency);
    }

    final boolean onRedeemEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the Done action redeems; other actions return false so default handling still
        // applies.
        if (i == EditorInfo.IME_ACTION_DONE) {
            redeemLicenseKey(binding2.keyInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    final void onRedeemDialogPositive(MaterialDialog dialog, DialogAction action) {
        // Ignores the click while a redeem is running; otherwise it redeems the trimmed key and
        // leaves the dialog open for the result.
        boolean isBusy = busy.get();
        if (!isBusy) {
            redeemLicenseKey(binding2.keyInput.getText().toString().trim());
        }
    }

    /**
     * Static, so the shared DismissDialogListener can use it without a fragment instance.
     */
    static final void dismissDialog(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }
}
