/*
 * Layout-based fragment whose layout holds a toolbar and a title view: after the superclass
 * inflates rootView, it installs the toolbar as the host's support action bar with the up arrow
 * shown and the built-in title hidden, leaving titleView to show the title.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;

public abstract class ToolbarFragment extends BaseLayoutFragment {

  protected Toolbar toolbar;
  protected TextView titleView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
    titleView = (TextView) rootView.findViewById(R.id.toolbar_title);

    getBaseActivity().setSupportActionBar(toolbar);
    getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
    return rootView;
  }
}
