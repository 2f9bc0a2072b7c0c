/*
 * Value-proposition page that lists features in a free-versus-pro checklist: onViewCreated builds
 * a FeatureInfo per entry from three parallel resource arrays and inflates one data-bound row for
 * each into the features container. After a global layout, the description part is sized to the
 * content view's height minus the bottom button bar, and a bouncing arrow scrolls to the features
 * list when clicked.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import org.malwarebytes.antimalwarf.R;

public final class ValuePropositionFeaturesFragment extends ValuePropositionFragment {

  private ValuePropositionFeaturesPageBinding binding;

  private void runWhenLayoutReady() {
    AppLaunchUtils.runOnGlobalLayout(getActivity(), new ResizeFeaturesRunnable(this));
  }

  final void onScrollButtonClicked(View view) {
    scrollToTop();
  }

  public void scrollToTop() {
    final int top = binding.valueFeaturesContainer.getTop();
    binding.scrollView.smoothScrollTo(0, top);
  }

  /**
   * Example: a measured content height of 1800 px and a button-bar dimension of 200 px give the
   * description part a height of 1600 px.
   */
  final void resizeFeatureList() {
    final View contentView = getActivity().findViewById(Window.ID_ANDROID_CONTENT);

    final Rect rectangle = new Rect();
    Window window = getActivity().getWindow();
    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

    ViewGroup.LayoutParams params = binding.valueDescriptionPart.getLayoutParams();
    params.height = contentView.getMeasuredHeight() -
            (int) getResources().getDimension(R.dimen.value_proposition_bottom_buttons_height);
    binding.valueDescriptionPart.setLayoutParams(params);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.value_proposition_features_page, container, false);

    // The page and its rows show their free form whenever no pro plan is active.
    boolean isFree = !PremiumManager.getInstance().isProActive();
    binding.setIsFree(isFree);

    applyColorFilters(binding.dot1, binding.dot2);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.setValueProposition(getValueProposition());

    runWhenLayoutReady();

    boolean isFree = !PremiumManager.getInstance().isProActive();
    List<FeatureInfo> features = new ArrayList<>();
    //fill list
    TypedArray featureIds = getResources().obtainTypedArray(R.array.premium_features);
    int[] freeArray = getResources().getIntArray(R.array.free_features_checklist);
    int[] proArray = getResources().getIntArray(R.array.pro_features_checklist);
    // The three arrays are read with the same index, so the feature id and pro arrays must be at
    // least as long as the free checklist; an entry counts as included when its value is above 0.
    for (int i = 0; i < freeArray.length; i++) {
      features.add(new FeatureInfo(featureIds.getResourceId(i, 0), freeArray[i] > 0, proArray[i] > 0));
    }
    // Recycling returns the typed array to the resources once the ids have been read.
    featureIds.recycle();
    //inflate a row for each feature
    LayoutInflater inflater = LayoutInflater.from(view.getContext());
    for (FeatureInfo feature : features) {
      ValuePremiumFeatureBinding premiumFeatureBinding = ValuePremiumFeatureBinding.inflate(inflater, binding.valueFeaturesContainer, false);
      premiumFeatureBinding.setPresented(isFree);
      premiumFeatureBinding.setFeature(feature);
      binding.valueFeaturesContainer.addView(premiumFeatureBinding.getRoot());
    }

    binding.featuresNavArrow.setOnClickListener(new ScrollToTopClickListener(this));
    Animator x = AnimatorInflater.loadAnimator(getActivity(), R.animator.vertical_bounce_animation);
    x.setTarget(binding.featuresNavArrow);
    x.start();
  }
}
