/*
 * Base for fragments whose view comes from a plain layout resource: onCreateView inflates
 * getLayoutId() into rootView and binds ButterKnife fields against it, so subclasses call
 * super.onCreateView and then look up further views in rootView. Every lifecycle and menu callback
 * it overrides writes a debug log line naming that callback and otherwise defers to the
 * superclass, giving a trace of the fragment's lifecycle. Screen-view analytics still come from
 * the parent class on resume.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.malwarebytes.antimalwarf.common.activity.base.BaseActivity;

public abstract class BaseLayoutFragment extends AnalyticsFragment {

  /**
   * Root of the inflated layout; null until onCreateView runs, and reassigned each time the view
   * is recreated.
   */
  protected View rootView;

  protected abstract int getLayoutId();

  /**
   * Casts the host activity, so it throws ClassCastException if the host is not a BaseActivity,
   * and returns null while the fragment is detached.
   */
  public BaseActivity getBaseActivity() {
    return (BaseActivity) getActivity();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    AppLogger.logInfoDebug(this, "onAttach");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLogger.logInfoDebug(this, "onCreate");
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    AppLogger.logInfoDebug(this, "onCreateOptionsMenu");
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AppLogger.logInfoDebug(this, "onCreateView");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself; binding comes after inflation so ButterKnife can find the annotated views inside
    // rootView.
    rootView = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AppLogger.logInfoDebug(this, "onDestroy");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    AppLogger.logInfoDebug(this, "onDestroyView");
  }

  @Override
  public void onDetach() {
    AppLogger.logInfoDebug(this, "onDetach");
    super.onDetach();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    AppLogger.logInfoDebug(this, "onOptionsItemSelected");
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    AppLogger.logInfoDebug(this, "onPause");
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    AppLogger.logInfoDebug(this, "onPrepareOptionsMenu");
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    AppLogger.logInfoDebug(this, "onRequestPermissionsResult");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    AppLogger.logInfoDebug(this, "onResume");
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    AppLogger.logInfoDebug(this, "onSaveInstanceState");
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    AppLogger.logInfoDebug(this, "onStart");
  }

  @Override
  public void onStop() {
    super.onStop();
    AppLogger.logInfoDebug(this, "onStop");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AppLogger.logInfoDebug(this, "onViewCreated");
  }
}
