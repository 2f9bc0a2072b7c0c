package me.zhanghai.android.materialprogressbar;

import android.content.Context;

/**
 * Stand-in for materialprogressbar's indeterminate horizontal progress drawable, which material-dialogs uses
 * for its progress dialogs; a solid bar.
 */
public class IndeterminateHorizontalProgressDrawable extends SolidProgressDrawable {

    public IndeterminateHorizontalProgressDrawable(Context context) {
    }
}
