/* Stand-in for the spinning wheel view: draws its items as equal slices round a circle with a pointer at the top, and turns for a while. */
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpinningWheelView extends View {

    /** Told about each step of a rotation and about the item under the pointer when it stops. */
    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    /** Shortest time between two steps, so that a rotation always moves on in time. */
    public static final long MIN_STEP = 10;

    public static final int[] COLORS = {0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5};

    public final List<String> items = new ArrayList<>();
    /** How far the wheel has turned clockwise, in degrees (0 to 360). */
    public float angle;
    public OnRotationListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The step of the rotation under way, null when the wheel stands still. */
    public Runnable step;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public final Path pointer = new Path();

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The wheel's items: the string array with the given resource id. */
    public void setItems(int arrayRes) {
        items.clear();
        items.addAll(Arrays.asList(getResources().getStringArray(arrayRes)));
        invalidate();
    }

    public <T> void setOnRotationListener(OnRotationListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel for duration ms, one step every interval ms (at least MIN_STEP). Each step
     * turns by up to maxAngle degrees, less and less towards the end, and calls onRotation();
     * at the end onStopRotation gets the item under the pointer.
     */
    public void rotate(final float maxAngle, final long duration, long interval) {
        if (step != null) {
            handler.removeCallbacks(step);
        }
        final long delay = Math.max(interval, MIN_STEP);
        step = new Runnable() {
            long elapsed;

            @Override
            public void run() {
                elapsed += delay;
                if (elapsed >= duration) {
                    step = null;
                    if (listener != null) {
                        listener.onStopRotation(getItemAtPointer());
                    }
                    return;
                }
                float left = 1f - (float) elapsed / duration;
                angle = (angle + maxAngle * left) % 360f;
                invalidate();
                if (listener != null) {
                    listener.onRotation();
                }
                handler.postDelayed(this, delay);
            }
        };
        handler.postDelayed(step, delay);
    }

    /**
     * The item under the pointer, null when there are none. At angle 0 the first item's slice is
     * centred under the pointer; the slices follow clockwise.
     */
    public String getItemAtPointer() {
        if (items.isEmpty()) {
            return null;
        }
        float sweep = 360f / items.size();
        float position = ((sweep / 2 - angle) % 360f + 360f) % 360f;
        int index = (int) (position / sweep);
        return items.get(Math.min(index, items.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0 || items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float pointerSize = size / 12f;
        float radius = size / 2f - pointerSize;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sweep = 360f / items.size();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 6f);
        for (int i = 0; i < items.size(); i++) {
            // Canvas angles start at 3 o'clock and grow clockwise: -90 is the top.
            float start = -90f - sweep / 2 + angle + i * sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);

            double middle = Math.toRadians(start + sweep / 2);
            float tx = cx + (float) (Math.cos(middle) * radius * 0.65);
            float ty = cy + (float) (Math.sin(middle) * radius * 0.65) - (paint.descent() + paint.ascent()) / 2;
            paint.setColor(Color.BLACK);
            canvas.drawText(items.get(i), tx, ty, paint);
        }

        // The pointer: a triangle at the top pointing down at the wheel.
        float top = cy - radius - pointerSize;
        pointer.reset();
        pointer.moveTo(cx - pointerSize / 2, top);
        pointer.lineTo(cx + pointerSize / 2, top);
        pointer.lineTo(cx, top + pointerSize * 1.5f);
        pointer.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
