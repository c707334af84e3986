/*
 * Draws a stroked arc whose sweep follows the drawable's level, read as a percent. Level 25 gives
 * 360 * 25 / 100 = 90 degrees. The stroke, radius and indeterminate setters redraw at once;
 * setSpeed does not, since speed only counts on the next indeterminate frame. While indeterminate,
 * each draw advances startAngle and invalidates again, so the ring keeps redrawing without a
 * timer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * a ring arc of level percent, centred in the bounds, in the colour of the given resource; while
 * indeterminate the arc turns by speed degrees each frame
 */
public class ProgressDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean indeterminate;
    private float radius;
    private int speed;
    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
     */
    private float startAngle = -90;

    public ProgressDrawable(Context context, int drawableRes) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(drawableRes));
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidateSelf();
    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateSelf();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The oval is a square of side 2 * radius centred in the bounds, whatever the bounds'
        // size; with radius 0 it shrinks to a point.
        oval.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        // The 360f makes the division floating point, so level 33 sweeps 118.8 degrees instead of
        // a truncated value.
        canvas.drawArc(oval, startAngle, 360f * getLevel() / 100, false, paint);
        if (indeterminate) {
            // The % 360 keeps the angle bounded; from -90 with speed 10 it goes -80, -70, and so
            // on, and crosses zero into positive values.
            startAngle = (startAngle + speed) % 360;
            invalidateSelf();
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true reports that the level changes the look, and invalidateSelf makes the
        // host redraw with the new sweep.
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
        // Translucent, because the ring leaves most of its bounds undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
