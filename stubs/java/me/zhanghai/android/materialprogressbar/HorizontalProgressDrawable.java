package me.zhanghai.android.materialprogressbar;

import android.content.Context;

/**
 * Stand-in for materialprogressbar's horizontal progress drawable, which material-dialogs uses
 * for its progress dialogs; a solid bar.
 */
public class HorizontalProgressDrawable extends SolidProgressDrawable {

    public HorizontalProgressDrawable(Context context) {
    }

    /** A determinate bar follows its level (0 to 10000). */
    @Override
    float fraction() {
        return getLevel() / 10000f;
    }
}
