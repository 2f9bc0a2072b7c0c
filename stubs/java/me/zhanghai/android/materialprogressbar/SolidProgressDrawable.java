package me.zhanghai.android.materialprogressbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The base of the stand-ins for materialprogressbar's drawables (me.zhanghai.android:
 * materialprogressbar, which no registry serves here and which material-dialogs builds its
 * progress dialogs with): one solid bar, filled from the left by the share fraction() gives.
 */
abstract class SolidProgressDrawable extends Drawable {

    private final Paint paint = new Paint();

    SolidProgressDrawable() {
        paint.setColor(0xFF1E88E5);
    }

    /** The share of the width to fill, 0 to 1; an indeterminate bar fills it all. */
    float fraction() {
        return 1f;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width() * fraction(), bounds.bottom, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
