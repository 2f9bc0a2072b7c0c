package me.zhanghai.android.materialprogressbar;

import android.content.Context;

/**
 * Stand-in for materialprogressbar's indeterminate horizontal progress drawable, which material-dialogs uses
 * for its progress dialogs; it draws nothing.
 */
public class IndeterminateHorizontalProgressDrawable extends BlankProgressDrawable {

    public IndeterminateHorizontalProgressDrawable(Context context) {
    }
}
