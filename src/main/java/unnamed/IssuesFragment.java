/*
 * Screen that lists detected issues in a RecyclerView: issues arrive through showIssues, while
 * scan state is streamed from the scan service's event bus on every resume and pushed into the
 * adapter on the main thread. Changes raised by the adapter travel through IssuesAdapterListener
 * to notifyListener and out to the registered IssuesListener. It also routes storage, SMS and
 * phone permission results to PermissionsHelper and restarts the running-app monitor after
 * activity result code 109.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;
import org.malwarebytes.antimalwarf.common.adapter.IssuesAdapter;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.common.notification.Notifications;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareScanService;
import org.malwarebytes.antimalwarf.security.scanner.service.RunningAppMonitorService;

import rx.android.schedulers.AndroidSchedulers;

public class IssuesFragment extends BaseLayoutFragment {

  private IssuesAdapter issuesAdapter;

  /**
   * Builds the pending intent that reopens the main menu, bringing an existing instance to the top
   * instead of stacking a new one; both branches use request code 0, so each call targets the same
   * pending intent.
   */
  public static PendingIntent createMainMenuIntent(Context context) {
    Intent intent = new Intent(context, MainMenuActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // On API 19 the existing pending intent is cancelled instead of updated.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
      return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    } else {
      return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
  }

  private void displayScanResult(ScanEvents.ScanState scanState) {
    issuesAdapter.setState(scanState.getState());
  }

  /**
   * Subscribes again on each onResume; the stream passes through bindToLifecycle() and is
   * delivered on the main thread, where ScanResultObserver and ScanErrorObserver call back into
   * onScanResult and onScanError.
   */
  private void loadIssues() {
    MalwareScanService.getEventBus()
            .observeState()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ScanResultObserver(IssuesFragment.this), new ScanErrorObserver(IssuesFragment.this));
  }


  private IssuesListener listener;

  public void setListener(IssuesListener listener) {this.listener = listener;}

  public interface IssuesListener {
    void onIssuesAction();
  }

  final void onScanResult(ScanEvents.ScanState scanState) {
    displayScanResult(scanState);
  }

  final void onScanError(Throwable error) {
    AppLogger.logException(this, error);
  }

  public void showIssues(List<Issue> issues) {
    issuesAdapter.setIssues(issues);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_issues;
  }

  @Override
  public String getAnalyticsPageName() {
    return getString(R.string.analytics_fragment_page_issues);
  }

  /**
   * Requires setListener to have been called before the adapter reports a change.
   */
  final void notifyListener() { listener.onIssuesAction();}


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 109:
        RunningAppMonitorService.startIfEnabled();
        break;

      default:
        AppLogger.logInfoDebug(this, "onActivityResult received with request code: " + requestCode);
        break;
    }

    // Every result, 109 included, still reaches the superclass after the switch.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The superclass inflates fragment_issues into rootView, so the recycler lookup must come
    // after this call.
    super.onCreateView(inflater, container, savedInstanceState);

    RecyclerView issuesRecycler = (RecyclerView) rootView.findViewById(R.id.fix_methods_with_issues_recycler);
    issuesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    issuesAdapter = new IssuesAdapter(getActivity());
    issuesRecycler.setAdapter(issuesAdapter);
    // Disabling nested scrolling lets the list scroll together with an enclosing scrolling parent
    // instead of on its own.
    issuesRecycler.setNestedScrollingEnabled(false);
    issuesAdapter.setListener(new IssuesAdapterListener(this));

    return rootView;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only these three permission request codes are handled here; any other code goes to the
    // superclass.
    if (requestCode == PermissionsHelper.Permission.STORAGE.requestCode
            || requestCode == PermissionsHelper.Permission.SMS.requestCode
            || requestCode == PermissionsHelper.Permission.PHONE.requestCode) {
      PermissionsHelper.onPermissionsResult(permissions, grantResults);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    loadIssues();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Notifications.clearIssuesNotification();
  }
}
