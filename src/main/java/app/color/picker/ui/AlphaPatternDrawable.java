/*
 * Draws a grey checkerboard by painting it once into a bitmap the size of the drawable's bounds,
 * then copying that bitmap on every draw. onBoundsChange rebuilds the bitmap, so setBounds must be
 * called before draw shows anything. Alpha and colour filter go to the paint used for the copy,
 * not to the square paints.
 */
package app.color.picker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Checkerboard of light and dark grey squares, drawn behind colours that may be transparent.
 * The pattern is kept in {@link #bitmap}, made again whenever the bounds change.
 */
public class AlphaPatternDrawable extends Drawable {
    public int squareSize;
    public Paint paint = new Paint();
    public Paint lightPaint = new Paint();
    public Paint darkPaint = new Paint();
    /** The pattern, the size of the bounds; null until bounds are set. */
    public Bitmap bitmap;

    public AlphaPatternDrawable(int squareSize) {
        // Clamped to 1 so the loops in onBoundsChange always advance; with a size of 0 they would
        // never end.
        this.squareSize = Math.max(1, squareSize);
        lightPaint.setColor(0xffeeeeee);
        darkPaint.setColor(0xffcbcbcb);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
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
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // At least one pixel, so that a caller drawing the bitmap never meets null after setBounds.
        int width = Math.max(1, bounds.width());
        int height = Math.max(1, bounds.height());
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect square = new Rect();
        boolean rowStartsLight = true;
        // Squares start at 0 and step by squareSize, and the last one in a row or column may run
        // past the bitmap and be clipped. For example, width 12 with size 5 draws squares at 0, 5
        // and 10, the last only two pixels wide.
        for (int top = 0; top < height; top += squareSize) {
            boolean light = rowStartsLight;
            for (int left = 0; left < width; left += squareSize) {
                square.set(left, top, left + squareSize, top + squareSize);
                canvas.drawRect(square, light ? lightPaint : darkPaint);
                light = !light;
            }
            // Flipping each row's first colour, as well as each square's colour, makes neighbours
            // differ both across and down.
            rowStartsLight = !rowStartsLight;
        }
    }
}
