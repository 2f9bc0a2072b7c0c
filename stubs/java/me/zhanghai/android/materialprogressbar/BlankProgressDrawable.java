package me.zhanghai.android.materialprogressbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The base of the stand-ins for materialprogressbar's drawables (me.zhanghai.android:
 * materialprogressbar, which no registry serves here and which material-dialogs builds its
 * progress dialogs with): a drawable that draws nothing.
 */
abstract class BlankProgressDrawable extends Drawable {

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
