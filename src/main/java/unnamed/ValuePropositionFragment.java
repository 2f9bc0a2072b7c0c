/*
 * Single value-proposition page whose content is chosen by the "model_id" integer in its
 * arguments, resolved once to a ValueProposition and cached. The page binds that model and tints
 * two indicator dots so the dot matching the page is highlighted; the features subclass reuses the
 * same dot logic.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.enums.ValueProposition;

public class ValuePropositionFragment extends AnalyticsFragment {

  public static void setTextFromResource(TextView textView, int resourceId) {
    textView.setText(HydraApp.getHtmlString(resourceId));
  }

  protected void applyColorFilters(ImageView dot1, ImageView dot2) {
    int disabledColor = HydraApp.getAppColor(R.color.cloudy_blue);
    int enabledColor = HydraApp.getAppColor(R.color.dark_sky_blue);

    // Both dots start in the disabled color; the trial page highlights the first, either
    // comparison page highlights the second, and any other value leaves both disabled.
    dot1.setColorFilter(disabledColor);
    dot2.setColorFilter(disabledColor);
    switch (getValueProposition()) {
      case TRIAL_STARTED_PAGE:
        dot1.setColorFilter(enabledColor);
        break;
      case COMPARISON_PAGE_FREE:
      case COMPARISON_PAGE_PRO:
        dot2.setColorFilter(enabledColor);
        break;
      default:
        break;
    }
  }

  @Override
  public String getAnalyticsPageName() {
    return getString(R.string.analytics_fragment_page_intro_value_proposition_n, getValueProposition().name());
  }

  private ValueProposition valueProposition;

  protected ValueProposition getValueProposition() {
    // Resolved on first use and cached, so later calls do not read the arguments again.
    if (valueProposition == null) {
      valueProposition = ValueProposition.fromId(getArguments().getInt("model_id"));
    }
    return valueProposition;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ValuePropositionPageBinding binding = DataBindingUtil.inflate(inflater, R.layout.value_proposition_page, container, false);
    applyColorFilters(binding.vpDot1, binding.vpDot2);
    binding.setValueProposition(getValueProposition());
    return binding.getRoot();
  }
}
