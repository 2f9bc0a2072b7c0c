package me.zhanghai.android.materialprogressbar;

import android.content.Context;

/**
 * Stand-in for materialprogressbar's indeterminate circular progress drawable, which material-dialogs uses
 * for its progress dialogs; a solid bar.
 */
public class IndeterminateCircularProgressDrawable extends SolidProgressDrawable {

    public IndeterminateCircularProgressDrawable(Context context) {
    }
}
