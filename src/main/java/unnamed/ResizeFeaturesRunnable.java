/*
 * Runnable run on a global layout that makes ValuePropositionFeaturesFragment recompute its
 * description height.
 */
package unnamed;

final class ResizeFeaturesRunnable implements Runnable {
  private final ValuePropositionFeaturesFragment fragment;

  ResizeFeaturesRunnable(ValuePropositionFeaturesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.resizeFeatureList();
  }
}
