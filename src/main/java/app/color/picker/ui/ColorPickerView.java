/*
 * Draws a colour picker as up to three panels and keeps the chosen colour as separate hue,
 * saturation, value and alpha fields rather than as one int. onSizeChanged and
 * setAlphaSliderVisible lay out the panel rectangles through updateRects. onDraw paints gradients
 * from the current fields and places a tracker on each panel. onTouchEvent maps a touch back into
 * the field of the panel where the touch began, then reports getColor to the listener. setColor
 * sets the fields without notifying, so code that sets a colour from outside and code that reacts
 * to touches do not call each other in a loop.
 */
package app.color.picker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker: a saturation/value square, a hue bar on its right and, when
 * {@link #setAlphaSliderVisible(boolean)} is on, an alpha bar below. Touching an area picks a
 * colour and tells {@link #listener}.
 */
public class ColorPickerView extends View {
    /**
     * Values of touchArea. AREA_NONE also marks a touch that is being ignored.
     */
    public static final int AREA_NONE = 0;
    public static final int AREA_SAT_VAL = 1;
    public static final int AREA_HUE = 2;
    public static final int AREA_ALPHA = 3;

    /** Hears the colours the user picks. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public OnColorChangedListener listener;

    /**
     * Hue runs 0..360, sat and val 0..1, and alphaValue 0..255, the ranges that Color.HSVToColor
     * expects.
     */
    public float hue = 0f;
    public float sat = 0f;
    public float val = 0f;
    public int alphaValue = 0xff;
    public boolean showAlphaPanel = false;
    /** The area the current touch started in. */
    public int touchArea = AREA_NONE;

    public float density;
    public float huePanelWidth;
    public float alphaPanelHeight;
    public float panelSpacing;
    /** Room around the panels for the trackers. */
    public float margin;

    public Paint satValPaint = new Paint();
    public Paint huePaint = new Paint();
    public Paint alphaPaint = new Paint();
    public Paint borderPaint = new Paint();
    public Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF satValRect;
    public RectF hueRect;
    public RectF alphaRect;
    public AlphaPatternDrawable alphaPattern;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled to pixels. With density 2 the hue bar is 60 px wide, the alpha
        // bar 40 px high, the spacing 20 px and the margin 16 px.
        huePanelWidth = 30f * density;
        alphaPanelHeight = 20f * density;
        panelSpacing = 10f * density;
        margin = 8f * density;

        borderPaint.setColor(0xff6e6e6e);
        trackerPaint.setStyle(Paint.Style.STROKE);
        trackerPaint.setStrokeWidth(2f * density);
        // The cast truncates, so a density below 0.2 gives 0, which AlphaPatternDrawable raises to
        // 1.
        alphaPattern = new AlphaPatternDrawable((int) (5f * density));
    }

    public int getColor() {
        // Rebuilt from the fields on each call, so it reflects the last touch or the last
        // setColor.
        return Color.HSVToColor(alphaValue, new float[]{hue, sat, val});
    }

    /** Shows the colour without telling the listener. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        // Alpha is taken straight from the int because colorToHSV ignores it.
        alphaValue = Color.alpha(color);
        invalidate();
    }

    public void setAlphaSliderVisible(boolean visible) {
        if (showAlphaPanel != visible) {
            showAlphaPanel = visible;
            // The rects are rebuilt at the current size right away, so touches map correctly
            // before the new layout arrives. requestLayout follows because the height from
            // onMeasure depends on showAlphaPanel.
            updateRects(getWidth(), getHeight());
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float extraWidth = 2 * margin + panelSpacing + huePanelWidth;
        float extraHeight = 2 * margin + (showAlphaPanel ? panelSpacing + alphaPanelHeight : 0);

        // With no width constraint the width is 260 dp; otherwise the given size is used, whatever
        // its mode.
        float width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 260f * density : MeasureSpec.getSize(widthMeasureSpec);
        float height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Float.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec);

        // The saturation/value panel is square and as large as the room allows.
        float side = Math.max(0f, Math.min(width - extraWidth, height - extraHeight));
        // With density 2 and no constraints: width 520, extraWidth 32 + 20 + 60 = 112, side 408,
        // giving a size of 520 by 440. The alpha bar adds 20 + 40, making it 520 by 500.
        setMeasuredDimension((int) (side + extraWidth), (int) (side + extraHeight));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateRects(w, h);
    }

    public void updateRects(int w, int h) {
        // The sat/val square and the hue bar share the same top and bottom, and end above the
        // alpha bar when it shows.
        float bottom = h - margin - (showAlphaPanel ? panelSpacing + alphaPanelHeight : 0);
        float hueLeft = w - margin - huePanelWidth;

        satValRect = new RectF(margin, margin, hueLeft - panelSpacing, bottom);
        hueRect = new RectF(hueLeft, margin, w - margin, bottom);
        // The alpha rect is laid out even while hidden, so switching it on needs no other setup.
        alphaRect = new RectF(margin, h - margin - alphaPanelHeight, w - margin, h - margin);
        // Setting the bounds makes the checkerboard build a new bitmap of this size.
        alphaPattern.setBounds(Math.round(alphaRect.left), Math.round(alphaRect.top),
                Math.round(alphaRect.right), Math.round(alphaRect.bottom));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rects exist only after the first size change; before that nothing is drawn.
        if (satValRect == null) {
            return;
        }

        // saturation from left to right, value from top to bottom
        RectF rect = satValRect;
        // A border one pixel wider on each side, drawn first so the panel covers all but its edge.
        canvas.drawRect(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1, borderPaint);
        Shader valShader = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom,
                0xffffffff, 0xff000000, Shader.TileMode.CLAMP);
        Shader satShader = new LinearGradient(rect.left, rect.top, rect.right, rect.top,
                0xffffffff, Color.HSVToColor(new float[]{hue, 1f, 1f}), Shader.TileMode.CLAMP);
        // Multiplying white-to-black (top to bottom) by white-to-hue (left to right) gives white
        // at the top left, the pure hue at the top right and black along the bottom.
        satValPaint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(rect, satValPaint);
        // Saturation 0.5 and value 0.25 put the circle halfway across and three quarters of the
        // way down.
        drawCircleTracker(canvas, rect.left + sat * rect.width(), rect.top + (1f - val) * rect.height());

        // hue 360 at the top down to 0 at the bottom
        rect = hueRect;
        canvas.drawRect(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1, borderPaint);
        int[] hueColors = new int[7];
        for (int i = 0; i < hueColors.length; i++) {
            // Seven stops at 360, 300 and so on down to 0 degrees, spread evenly from top to
            // bottom; both ends show the same colour.
            hueColors[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        huePaint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom,
                hueColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(rect, huePaint);
        // Hue 90 gives (360 - 90) / 360 = 0.75 of the height down.
        drawBarTracker(canvas, rect, rect.top + (360f - hue) / 360f * rect.height(), false);

        // alpha from transparent on the left to opaque on the right
        if (showAlphaPanel) {
            rect = alphaRect;
            canvas.drawRect(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1, borderPaint);
            // The pattern shows through the transparent left end of the gradient drawn over it.
            alphaPattern.draw(canvas);
            int opaque = Color.HSVToColor(new float[]{hue, sat, val});
            alphaPaint.setShader(new LinearGradient(rect.left, rect.top, rect.right, rect.top,
                    opaque & 0x00ffffff, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(rect, alphaPaint);
            // Alpha 255 puts the tracker at the right edge and 0 at the left.
            drawBarTracker(canvas, rect, rect.left + alphaValue / 255f * rect.width(), true);
        }
    }

    public void drawCircleTracker(Canvas canvas, float x, float y) {
        float radius = 5f * density;
        trackerPaint.setColor(0xff000000);
        // A black ring one density unit larger sits behind the white ring, so the tracker shows on
        // both light and dark colours.
        canvas.drawCircle(x, y, radius + density, trackerPaint);
        trackerPaint.setColor(0xffffffff);
        canvas.drawCircle(x, y, radius, trackerPaint);
    }

    /** A short white bar across the panel at {@code position} (x when vertical, else y). */
    public void drawBarTracker(Canvas canvas, RectF rect, float position, boolean vertical) {
        // The black bar reaches 2 dp past each side of the panel. The white bar inside it is 1 dp
        // smaller on every side.
        float half = 2f * density;
        RectF bar = vertical
                ? new RectF(position - half, rect.top - half, position + half, rect.bottom + half)
                : new RectF(rect.left - half, position - half, rect.right + half, position + half);
        trackerPaint.setColor(0xff000000);
        canvas.drawRect(bar, trackerPaint);
        trackerPaint.setColor(0xffffffff);
        bar.inset(density, density);
        canvas.drawRect(bar, trackerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The area is chosen only on the first touch, so dragging out of it keeps changing
                // the same value.
                touchArea = areaAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Up, cancel and every other action end the gesture and change nothing.
                touchArea = AREA_NONE;
                return true;
        }
        if (touchArea == AREA_NONE) {
            // Returning false to a down touch outside every panel declines the gesture, so its
            // later events are not delivered here.
            return false;
        }

        if (touchArea == AREA_SAT_VAL) {
            // Clamping keeps the extreme value when a drag goes past an edge; for example, sat
            // stays 1 beyond the right edge.
            sat = fraction(x - satValRect.left, satValRect.width());
            val = 1f - fraction(y - satValRect.top, satValRect.height());
        } else if (touchArea == AREA_HUE) {
            // A touch a quarter of the way down gives 360 - 90 = 270.
            hue = 360f - 360f * fraction(y - hueRect.top, hueRect.height());
        } else {
            // Rounded to the nearest whole value in 0..255.
            alphaValue = Math.round(255f * fraction(x - alphaRect.left, alphaRect.width()));
        }
        invalidate();
        if (listener != null) {
            // The listener hears every down and move inside an area, not only the end of the drag.
            listener.onColorChanged(getColor());
        }
        return true;
    }

    /** The area under (x, y), counting the tracker margin around each panel. */
    public int areaAt(float x, float y) {
        if (satValRect == null) {
            return AREA_NONE;
        }
        // The order of the checks settles ties. The slop zones of the square and the hue bar meet
        // in the middle of the spacing, and the square wins there.
        if (near(satValRect, x, y)) {
            return AREA_SAT_VAL;
        }
        if (near(hueRect, x, y)) {
            return AREA_HUE;
        }
        // The alpha area answers only while its bar is shown, even though its rect always exists.
        if (showAlphaPanel && near(alphaRect, x, y)) {
            return AREA_ALPHA;
        }
        return AREA_NONE;
    }

    public boolean near(RectF rect, float x, float y) {
        // Half the spacing, so the slop zones of neighbouring panels meet but never overlap.
        float slop = panelSpacing / 2;
        return x >= rect.left - slop && x <= rect.right + slop && y >= rect.top - slop && y <= rect.bottom + slop;
    }

    /** offset / length, kept within 0..1. */
    public static float fraction(float offset, float length) {
        float f = offset / length;
        // A zero length gives NaN or infinity. These comparisons turn NaN and negative infinity
        // into 0, and positive infinity into 1.
        return f > 1f ? 1f : (f > 0f ? f : 0f);
    }
}
