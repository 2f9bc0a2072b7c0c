/*
 * Click listener for the features arrow that delegates to ValuePropositionFeaturesFragment, which
 * smoothly scrolls to the top of the features container.
 */
package unnamed;

import android.view.View;

final class ScrollToTopClickListener implements View.OnClickListener {
  private final ValuePropositionFeaturesFragment fragment;

  ScrollToTopClickListener(ValuePropositionFeaturesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onScrollButtonClicked(view);
  }
}
