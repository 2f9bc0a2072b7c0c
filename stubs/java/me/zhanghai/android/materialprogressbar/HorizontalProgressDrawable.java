package me.zhanghai.android.materialprogressbar;

import android.content.Context;

/**
 * Stand-in for materialprogressbar's horizontal progress drawable, which material-dialogs uses
 * for its progress dialogs; it draws nothing.
 */
public class HorizontalProgressDrawable extends BlankProgressDrawable {

    public HorizontalProgressDrawable(Context context) {
    }
}
