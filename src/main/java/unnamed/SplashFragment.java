/*
 * Splash screen whose image holder starts at offsets read from dimension resources and, when
 * startSplashAnimation is called, scales to a configured factor and slides left and up while a
 * logo fades and rises into place. onViewCreated reads the scale factor and places the holder, so
 * the animation must start only after the view exists.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.malwarebytes.antimalwarf.R;

public class SplashFragment extends AnalyticsFragment {
    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    /**
     * Defaults to 1, meaning no scaling, until onViewCreated loads splash_screen_scale_factor.
     */
    float scaleFactor = 1f;

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.analytics_fragment_page_splash);
    }

    public void startSplashAnimation() {
        // The four holder animators run in parallel for 1200 ms each, from the values set in
        // onViewCreated to the target scale, to x at minus splash_screen_width and to y of 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imageHolder, "scaleY", scaleFactor);
        animator.setDuration(1200);
        animator.setRepeatCount(0);
        animator.start();

        animator = ObjectAnimator.ofFloat(binding.imageHolder, "scaleX", scaleFactor);
        animator.setDuration(1200);
        animator.setRepeatCount(0);
        animator.start();

        animator = ObjectAnimator.ofFloat(binding.imageHolder, "x", -getResources().getDimensionPixelSize(R.dimen.splash_screen_width));
        animator.setDuration(1200);
        animator.setRepeatCount(0);
        animator.start();

        animator = ObjectAnimator.ofFloat(binding.imageHolder, "y", 0);
        animator.setDuration(1200);
        animator.setRepeatCount(0);
        animator.start();

        binding.logo.setVisibility(View.VISIBLE);
        binding.logo.setAlpha(0f);
        // The logo is pushed down by the offset and animated back to its laid-out y; for example
        // with y 300 and an offset of 40 it starts at 340 and rises to 300 while fading in.
        float y = binding.logo.getY();
        binding.logo.setY(y + getResources().getDimensionPixelSize(R.dimen.splash_logo_initial_y_offset));
        binding.logo.animate().setDuration(1000).setStartDelay(1100).y(y).start();
        binding.logo.animate().setDuration(1000).setStartDelay(1000).alpha(1f).start();
    }

    SplashBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TypedValue value = new TypedValue();
        getResources().getValue(R.dimen.splash_screen_scale_factor, value, true);
        scaleFactor = value.getFloat();
        binding.imageHolder.setX(getResources().getDimensionPixelSize(R.dimen.splash_screen_initial_x_offset));
        binding.imageHolder.setY(getResources().getDimensionPixelSize(R.dimen.splash_screen_initial_y_offset));
    }
}
