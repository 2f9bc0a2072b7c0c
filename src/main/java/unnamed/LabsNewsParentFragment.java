/*
 * Toolbar screen that sets its title and fills its ViewPager with one page per news type through
 * LabsNewsPagerAdapter.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.malwarebytes.antimalwarf.R;

public class LabsNewsParentFragment extends ToolbarFragment {

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_labs_news_parent;
  }


  @Override
  protected String getAnalyticsPageName() {
    return getString(R.string.analytics_fragment_page_labs_news_parent);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base class call must come first, because titleView and rootView are read right after it
    // and are expected to be set by it.
    super.onCreateView(inflater, container, savedInstanceState);
    titleView.setText(R.string.labs_news_title);
    final ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
    viewPager.setAdapter(new LabsNewsPagerAdapter(this));

    return rootView;
  }
}
