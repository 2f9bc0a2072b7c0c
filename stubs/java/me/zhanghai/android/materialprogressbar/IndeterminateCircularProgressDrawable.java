package me.zhanghai.android.materialprogressbar;

import android.content.Context;

/**
 * Stand-in for materialprogressbar's indeterminate circular progress drawable, which material-dialogs uses
 * for its progress dialogs; it draws nothing.
 */
public class IndeterminateCircularProgressDrawable extends BlankProgressDrawable {

    public IndeterminateCircularProgressDrawable(Context context) {
    }
}
