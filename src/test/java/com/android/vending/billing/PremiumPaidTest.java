/*
 * Drives the premium purchase flow under Robolectric while billing reports a paid yearly
 * subscription. The test opens the premium page from the drawer, taps the monthly plan, confirms
 * the subscription dialog and waits for the in-app purchase failure event in Analytics. It then
 * checks that no purchase is kept, premium stays inactive and the plan picker is still the content
 * fragment. setUp clears prefs, analytics events and premium state before starting servers, so
 * earlier tests cannot change the outcome.
 */
package com.android.vending.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;
import org.malwarebytes.antimalwarf.profile.PremiumTestSupport;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;
import unnamed.PremiumManager;
import unnamed.PremiumPackageFragment;
import unnamed.SelectPremiumPackageBinding;

/**
 * The store set to paid, through its test hook. The purchase still has to pass the signature
 * check against the app's public key, which the native stand-in leaves without key material, so
 * the premium-active page never shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumPaidTest {

    /**
     * Held so tearDown can shut it down after each test.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestUtils.clearPrefs();
        Analytics.clearEvents();
        PremiumManager.getInstance().reset();
        server = PremiumTestSupport.startServers(200, PremiumTestSupport.USD_PRICE);
        // The purchase JSON uses the current time as purchaseTime and purchaseState 0. It is set
        // in setUp, before the activity opens, so billing reports it from the first query.
        InAppBillingService.setPaid("{\"orderId\":\"GPA.1\",\"productId\":\"premium_subscription_yearly\",\"purchaseTime\":"
                + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"t\",\"autoRenewing\":true}", "c2lnbmF0dXJl");
    }

    @After
    public void tearDown() throws Exception {
        // Resetting billing keeps the paid state from reaching later tests in the same run.
        InAppBillingService.reset();
        server.shutdown();
    }

    @Test
    public void aPaidPurchaseFailsTheSignatureCheckSoThePlansStay() throws Exception {
        final PremiumActivity activity = PremiumTestSupport.openFromDrawer();
        // Billing must be bound before the flow starts, and no purchase is held yet.
        assertTrue(BillingHelper.getInstance().isServiceBound());
        assertNull(BillingHelper.getInstance().getPurchase());

        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof PremiumPackageFragment);
        ((SelectPremiumPackageBinding) DataBindingUtil.getBinding(page.getView())).monthlyButton.performClick();
        // The dialog appears asynchronously, so the test polls for its fragment tag before reading
        // the AlertDialog.
        PremiumTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("SubscriptionSelectionDialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SubscriptionSelectionDialog")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The end of the flow is detected by this analytics entry, not by a callback.
        PremiumTestSupport.await(() -> Analytics.getEvents().toString().contains("Premium | Failure | IN_APP_PURCHASE"));

        // After the failure, premium is still off, no purchase is stored and the plan page has not
        // been replaced.
        assertFalse(PremiumManager.getInstance().hasActivePremium());
        assertNull(BillingHelper.getInstance().getPurchase());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PremiumPackageFragment);
    }
}
