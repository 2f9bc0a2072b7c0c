/*
 * Intro screen that pages through two value-proposition pages, the comparison page chosen by
 * whether a pro plan is active, and tells the host's IntroManager when the user moves past the
 * last page or completes a subscription purchase. The current page lives in an ObservableInt
 * shared by the ViewPager, the data-bound page indicator and the next and back handlers, so all of
 * them move the same index. Billing connects in onStart and unbinds in onStop; once it reports
 * initialization the purchase button is enabled. Click and page listeners are attached only
 * between onResume and onPause.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.enums.ValueProposition;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;

public class IntroViewPagerFragment extends IntroFragment implements ViewPager.OnPageChangeListener, DashboardClickHandler, BillingHelper.SetupListener {

  /**
   * Kept on the retained instance, so a recreated view reopens on the same page in setupPager.
   */
  private final ObservableInt currentPage = new ObservableInt(0);
  private final ObservableBoolean purchaseRestored = new ObservableBoolean(false);
  /**
   * Stays false until onBillingInitialized, so onUpdateClicked does nothing before the billing
   * service is ready; the layout reads it as skipEnabled.
   */
  private final ObservableBoolean purchaseEnabled = new ObservableBoolean(false);

  private FragmentListPagerAdapter pagerAdapter;
  private IntroViewPagerBinding binding;

  private void setupPager() {
    pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
    pagerAdapter.addFragment(ValueProposition.TRIAL_STARTED_PAGE.createFragment());
    if (PremiumManager.getInstance().isProActive()) {
      pagerAdapter.addFragment(ValueProposition.COMPARISON_PAGE_PRO.createFragment());
    } else {
      pagerAdapter.addFragment(ValueProposition.COMPARISON_PAGE_FREE.createFragment());
    }

    binding.introViewPager.setAdapter(pagerAdapter);
    binding.introViewPager.setCurrentItem(currentPage.get());
    binding.setPageIndex(currentPage);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Not implemented. See ViewPager.OnPageChangeListener
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Not implemented. See ViewPager.OnPageChangeListener
  }

  @Override
  public void onBillingError(int statusCode, Throwable throwable) {
    AppLogger.logThrowableOnly(this, throwable);
  }

  @Override
  public void onScanClicked(View view) {
    AppLogger.logDebug(this, "onActionButtonClicked", "action button clicked");
    // Advances one page or, on the last page, finishes the intro; with two pages a click on page 0
    // moves to page 1, and a click on page 1 (1 + 1 >= 2) calls onIntroPageFinished.
    if (currentPage.get() + 1 >= pagerAdapter.getCount()) {
      introManager.onIntroPageFinished();
    } else {
      currentPage.set(currentPage.get() + 1);
      binding.introViewPager.setCurrentItem(currentPage.get());
    }
  }

  @Override
  public void onPurchaseHistoryRestored(boolean productsRestored) {
    AppLogger.logDebug(this, "onPurchaseHistoryRestored", "in-app purchase restored: " + productsRestored);
  }

  @Override
  public void onPageSelected(int position) {
    currentPage.set(position);
  }

  @Override
  public void onUpdateClicked(View view) {
    if (purchaseEnabled.get()) {
      Analytics.trackUserClick("ValuePropositionBuySubscription");
      BillingHelper appBillingHelper = BillingHelper.getInstance();
      // The subscription dialog opens only while the billing service is bound; otherwise the call
      // is reported as an error and nothing is shown.
      if (appBillingHelper.isServiceBound()) {
        SubscriptionSelectionDialog.newInstance(getActivity()).setPurchaseListener(new PurchaseCallback(
                this));
      } else {
        ErrorReporter.report("ValuePropositionFragment called launchSubscriptionPurchaseFlow before service was ready");
      }
    }
  }

  @Override
  public String getAnalyticsPageName() {
    return getString(R.string.analytics_fragment_page_intro_value_proposition_parent);
  }

  @Override
  public void onDetailsClicked(View view) {
    AppLogger.logInfoDebug(this, "onGetCodeButtonClicked");

    Analytics.trackUserClick("ValuePropositionGetCode");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(HydraApp.getStringRes(R.string.premium_get_code_url)));
    startActivity(intent);
  }

  @Override
  public boolean onBackPressed() {
    // Steps back one page and consumes the press; on page 0 it returns false so the host handles
    // back itself.
    if (currentPage.get() > 0) {
      currentPage.set(currentPage.get() - 1);
      binding.introViewPager.setCurrentItem(currentPage.get());
      return true;
    }
    return false;
  }

  /**
   * Reached through PurchaseCallback once a purchase in the subscription dialog completes.
   */
  final void onSubscriptionPurchased() {
    introManager.onIntroPageFinished();
  }

  @Override
  public void onBillingInitialized() {
    purchaseRestored.set(BillingHelper.getInstance().isSubscriptionSupported());
    purchaseEnabled.set(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_view_pager, container, false);
    binding.setPremium(purchaseRestored);
    binding.setSkipEnabled(purchaseEnabled);
    setupPager();
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    // Detaching the page listener and presenter while paused keeps swipes and clicks from reaching
    // this fragment until onResume sets them again.
    binding.introViewPager.setOnPageChangeListener((ViewPager.OnPageChangeListener) null);
    binding.setPresenter(null);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    binding.introViewPager.setOnPageChangeListener(this);
    binding.setPresenter(this);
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
    binding.setIndicatorsHidden(PremiumManager.getInstance().hasActivePremium());
    pagerAdapter.notifyDataSetChanged();
  }
}
