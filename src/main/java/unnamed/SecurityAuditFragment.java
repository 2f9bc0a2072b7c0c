/*
 * Shows the security audit list. After each resume, a one-second interval rebuilds the AuditItems
 * from SecurityAuditItemsBuilder, splits them into insecure and secure groups and installs a fresh
 * SecurityAuditElementsAdapter. Tapping a row opens the related settings screen, usually behind a
 * prompt that a do-not-show-again preference can silence, while an insecure Verify Apps row asks
 * for consent instead. Small listener and Runnable classes call back into the package-visible
 * methods here, and VerifyAppsManager holds the consent state that both the refresh path and the
 * click path read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.security_audit.activity.RootAlertActivity;
import org.malwarebytes.antimalwarf.security.security_audit.adapter.SecurityAuditElementsAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SecurityAuditFragment extends ToolbarFragment {

    /**
     * Period of the refresh interval. The first audit runs one period after each resume, not at
     * once.
     */
    private static final int TIMER_REFRESH_PERIOD = 1000; // milliseconds
    private View zeroDataView;
    private RecyclerView auditRecyclerView;
    /**
     * Replaced on every refresh by showElements, so onElementClicked and onConsentResult use
     * whichever adapter is current.
     */
    private SecurityAuditElementsAdapter auditAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setHasOptionsMenu(true);
        // Only on first creation, so a configuration change or a state restore does not start the
        // root alert again.
        if (savedInstanceState == null && RootDetector.isRooted()) {
            RootAlertActivity.start(getActivity());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inside MainMenuActivity the drawer toggle is synced. Elsewhere the action bar, if any,
        // gets setDisplayHomeAsUpEnabled(true), and the home press is handled in onOptionsItemSelected.
        if (getActivity() instanceof MainMenuActivity) {
            final MainMenuActivity mainActivity = (MainMenuActivity) getActivity();
            mainActivity.syncDrawerToggle();
        } else {
            ActionBar actionBar = getBaseActivity().getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        titleView.setText(R.string.title_security_audit);
        zeroDataView = rootView.findViewById(R.id.zero_data);
        // Hidden until the first refresh chooses between the empty view and the list.
        zeroDataView.setVisibility(View.GONE);

        auditRecyclerView = (RecyclerView) rootView.findViewById(R.id.audit_elements);
        auditRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        auditRecyclerView.setHasFixedSize(true);

        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sc_security_audit;
    }

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_security_audit);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Each resume starts a new interval subscription. bindToLifecycle is what bounds how
        // long each one lives.
        startRefreshTimer();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Home finishes the hosting activity. This is the up arrow that onCreateView enables
            // outside MainMenuActivity.
            case android.R.id.home:
                getBaseActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Three paths: the ENABLE_GOOGLE_PROTECT item opens Verify Apps settings when it is already
     * secure and requests consent otherwise. Any other item opens its Intent if canOpen allows it,
     * and otherwise a toast asks the user to open the screen manually.
     */
    private void openAuditItem(final AuditItem auditItem) {
        final Intent intent = auditItem.getIntent();

        if ("ENABLE_GOOGLE_PROTECT".equals(intent.getAction())) {
            if (auditItem.isEnabled()) {
                runOrPrompt(new VerifyAppsSettingsLauncher(this));
            } else {
                // The consent result reaches onConsentResult with this same item, which then
                // updates the item's enabled flag.
                VerifyAppsManager.getInstance().requestConsent(new ConsentResultHandler(this, auditItem));
            }
        } else if (auditItem.canOpen(getActivity())) {
            // Only the development item gets description -1, and only when it is secure, so
            // tapping a secure development item does nothing.
            if (auditItem.getDescriptionRes() == -1 && auditItem.isEnabled()) {
                // Nothing to open: the item has no view action and is already secure.
            } else {
                runOrPrompt(new IntentLauncher(this, intent));
            }

        } else {
            Toast.makeText(getActivity(), getString(R.string.cannot_open_screen_open_it_manually),
                    Toast.LENGTH_SHORT).show();
        }
    }

    final void launchIntentAndSlide(final Intent intent) {
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_out);
    }

    /**
     * Opens the explicit Verify Apps settings component from VerifyAppsManager with the same slide
     * transition as launchIntentAndSlide. It is reached through VerifyAppsSettingsLauncher.
     */
    final void openVerifyAppsSettings() {
        final Intent intentVerifyApps = VerifyAppsManager.createVerifyAppsIntent();
        getActivity().startActivity(intentVerifyApps);
        getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_out);
    }

    /**
     * position indexes the current auditAdapter. A row whose element has a null status is ignored.
     * Otherwise the open is recorded with the encoded title string before openAuditItem runs.
     */
    final void onElementClicked(View view, final int position) {
        AuditItem auditItem;
        AppLogger.logDebug(this, "lvAuditElements onClick", "position: " + position);
        auditItem = auditAdapter.getItem(position).getStatus();
        if (auditItem != null) {
            Analytics.trackUserOpened("SecurityIssue",
                    CryptoUtils.encode(ResourceUtils.getString(auditItem.getTitleRes())),
                    1L);
            openAuditItem(auditItem);
        }
    }

    /**
     * When the do-not-show-again pref is set, the action runs at once. Otherwise it runs from the
     * dismiss listener whenever the prompt closes, so picking do-not-show-again stores the pref
     * through DoNotShowAgainCallback and the action still runs when the dialog is dismissed.
     */
    private void runOrPrompt(final Runnable action) {
        if (Prefs.isEnabledByRes(R.string.pref_key_do_not_show_dialog_again)) {
            action.run();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title(R.string.prompt_ext_title);
            builder.content(R.string.prompt_ext_content);
            builder.positiveText(android.R.string.ok);
            builder.negativeText(R.string.prompt_ext_do_not_show_again);
            builder.iconRes(R.mipmap.ic_launcher);
            builder.onNegative(DoNotShowAgainCallback.INSTANCE);
            builder.dismissListener(new DismissRunnableListener(action));
            builder.build().show();
        }
    }

    /**
     * The dialog argument is ignored, and only the wrapped action runs.
     */
    static final void runOnDismiss(final Runnable runnable, final DialogInterface dialog) {
        runnable.run();
    }

    /**
     * The manager records the result first, so the item's flag copies the consent state just
     * stored. A failed result leaves consentGranted unchanged, so the previous value is copied.
     * refreshItems then runs on whichever adapter is current.
     */
    final void onConsentResult(final AuditItem auditItem, final Result<VerifyAppsResponse.Consent> result) {
        VerifyAppsManager.getInstance().handleConsentResult(result);
        auditItem.setEnabled(VerifyAppsManager.getInstance().isConsentGiven());
        auditAdapter.refreshItems();
    }

    /**
     * interval emits on a background scheduler, so observeOn moves each tick to the main thread
     * before any view is touched. Errors go to ErrorSubscriber.
     */
    private void startRefreshTimer() {
        Observable.interval(TIMER_REFRESH_PERIOD, TimeUnit.MILLISECONDS)
                .compose(this.<Long>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsentSubscriber(this), ErrorSubscriber.INSTANCE);
    }

    final void onRefreshTick(final Long refreshTickCount) {
        performAuditAndShowResults();
    }

    private void performAuditAndShowResults() {
        // Ticks can arrive while the fragment has no activity. The audit needs the activity as a
        // Context, so that tick is reported and skipped.
        if (getActivity() == null) {
            AppLogger.reportError(this, "Attempt to use null Activity in performAuditAndShowResults - before attached or after destroy");
            return;
        }
        // The list below uses whatever consent state the manager holds when collectAuditItems
        // runs.
        VerifyAppsManager.getInstance().refreshConsent();
        ArrayList<AuditItem> auditItemList = SecurityAuditItemsBuilder.collectAuditItems(getActivity());
        // An empty audit shows the zero-data view, but the element list is still built and
        // installed, holding only the no-insecure-settings header.
        if (auditItemList.isEmpty()) {
            zeroDataView.setVisibility(View.VISIBLE);
            auditRecyclerView.setVisibility(View.GONE);
        } else {
            zeroDataView.setVisibility(View.GONE);
            auditRecyclerView.setVisibility(View.VISIBLE);
        }
        List<AuditItem> insecureItems = new ArrayList<>();
        List<AuditItem> secureItems = new ArrayList<>();
        for (AuditItem item : auditItemList) {
            if (item.isEnabled()) {
                secureItems.add(item);
            } else {
                insecureItems.add(item);
            }
        }

        List<SecurityAuditElementsAdapter.Element> elementsItems = new ArrayList<>();
        List<SecurityAuditElementsAdapter.Element> elementsInsecureItems = new ArrayList<>();
        List<SecurityAuditElementsAdapter.Element> elementsSecureItems = new ArrayList<>();

        buildElementRows(insecureItems, elementsInsecureItems);
        buildElementRows(secureItems, elementsSecureItems);

        // Example: 3 insecure items and 1 secure item give a grey header, a yellow section, TOP,
        // CENTER and BOTTOM rows, a green section and one TOP_BOTTOM row, which makes 7 elements.
        if (!elementsInsecureItems.isEmpty()) {
            elementsItems.add(new SecurityAuditElementsAdapter.Element(
                    getString(R.string.header_insecure_system_settings_detected),
                    R.color.cGrey, SecurityAuditElementsAdapter.Type.HEADER));
            elementsItems.add(new SecurityAuditElementsAdapter.Element(
                    getString(R.string.title_insecure_settings),
                    R.color.cYellow, SecurityAuditElementsAdapter.Type.SECTION));
            elementsItems.addAll(elementsInsecureItems);
        } else {
            elementsItems.add(new SecurityAuditElementsAdapter.Element(
                    getString(R.string.header_no_insecure_settings_detected),
                    R.color.cGrey, SecurityAuditElementsAdapter.Type.HEADER));
        }
        if (!elementsSecureItems.isEmpty()) {
            elementsItems.add(new SecurityAuditElementsAdapter.Element(
                    getString(R.string.title_secure_settings),
                    R.color.cGreen, SecurityAuditElementsAdapter.Type.SECTION));
            elementsItems.addAll(elementsSecureItems);
        }

        showElements(elementsItems);
    }

    /**
     * Target of the shared negative-button callback. It stores true for the do-not-show-again
     * pref, after which runOrPrompt skips the dialog. Both arguments are ignored.
     */
    static final void onPromptDoNotShowAgain(@SuppressWarnings("unused") MaterialDialog dialog,
            @SuppressWarnings("unused") DialogAction action) {
        Prefs.putBooleanOrRemove(R.string.pref_key_do_not_show_dialog_again, true);
    }

    /**
     * Appends one row per item, in order, with a type set by position: a single item is
     * TOP_BOTTOM; otherwise the first is TOP, the last is BOTTOM and the rest are CENTER. Example:
     * 2 items give TOP, BOTTOM, and an empty list adds nothing.
     */
    private void buildElementRows(List<AuditItem> items, List<SecurityAuditElementsAdapter.Element> rows) {
        for (int i = 0; i < items.size(); i++) {
            AuditItem item = items.get(i);
            if (items.size() == 1) {
                rows.add(new SecurityAuditElementsAdapter.Element(item, SecurityAuditElementsAdapter.Type.ITEM_TOP_BOTTOM));
                break;
            } else if (i == 0) {
                rows.add(new SecurityAuditElementsAdapter.Element(item, SecurityAuditElementsAdapter.Type.ITEM_TOP));
            } else if (i == items.size() - 1) {
                rows.add(new SecurityAuditElementsAdapter.Element(item, SecurityAuditElementsAdapter.Type.ITEM_BOTTOM));
            } else {
                rows.add(new SecurityAuditElementsAdapter.Element(item, SecurityAuditElementsAdapter.Type.ITEM_CENTER));
            }
        }
    }

    /**
     * A new adapter is built on every refresh. swapAdapter with false keeps the existing item
     * views instead of removing and recycling them.
     */
    private void showElements(List<SecurityAuditElementsAdapter.Element> elements) {
        auditAdapter = new SecurityAuditElementsAdapter(elements);
        auditRecyclerView.swapAdapter(auditAdapter, false);

        auditAdapter.setOnItemClickListener(new AuditElementClickListener(this));
    }
}
