/*
 * Supplies one page per LabsNewsType constant to a ViewPager, creating each page fragment when
 * asked for it and titling it from that type's general title resource. Pages are managed by the
 * host fragment's child fragment manager.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.malwarebytes.antimalwarf.labs_news.data.LabsNewsType;

public class LabsNewsPagerAdapter extends FragmentPagerAdapter {

  private Fragment fragment;
  private List<LabsNewsPageFragment> pages;


  public LabsNewsPagerAdapter(Fragment fragment) {
    super(fragment.getChildFragmentManager());
    this.fragment = fragment;
    pages = new ArrayList<>(2);
  }


  @Override
  public int getCount() {
    // The page count follows the enum, so adding a LabsNewsType constant adds a page; positions
    // map to constants in declaration order.
    return LabsNewsType.values().length;
  }


  public LabsNewsPageFragment createPage(int position) {
    LabsNewsType labsNewsType = LabsNewsType.values()[position];
    LabsNewsPageFragment fragment = LabsNewsPageFragment.newInstance(labsNewsType);
    pages.add(fragment);
    return fragment;
  }


  @Override
  public Fragment getItem(int position) {
    return createPage(position);
  }


  @Override
  public CharSequence getPageTitle(int position) {
    final LabsNewsType labsNewsType = LabsNewsType.values()[position];
    return fragment.getString(labsNewsType.titleGeneralResId);
  }

}
