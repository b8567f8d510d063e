/*
 * Draws a color swatch in three layers: a border rectangle, an AlphaPatternDrawable checkerboard
 * inside it, and the current color on top. Translucent colors therefore show the checkerboard
 * through them. onSizeChanged builds the rectangles and the pattern that onDraw paints. setColor
 * and setBorderColor store their value and call invalidate to trigger a redraw.
 */
package proxima.makemoney.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.color.picker.ui.AlphaPatternDrawable;

public class ColorPickerPanelView extends View {
	public Paint borderPaint;
	public Paint colorPaint;
	public AlphaPatternDrawable alphaPattern;
	public RectF colorRect;
	public RectF borderRect;

	public int borderColor = 0xff6E6E6E;
	public int color = 0xff000000;
	/**
	 * Screen density scale, read in the constructor. It sets the size of the checkerboard squares.
	 */
	public float density = 1.f;

	public ColorPickerPanelView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		borderPaint = new Paint();
		colorPaint = new Paint();
		density = getContext().getResources().getDisplayMetrics().density;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getColor() {
		return color;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Paint order matters: border, then pattern, then color. colorRect is inset by one pixel,
		// so only a 1-pixel rim of the border stays visible.
		final RectF rect = this.colorRect;

		borderPaint.setColor(borderColor);
		canvas.drawRect(borderRect, borderPaint);

		if (alphaPattern != null) {
			canvas.drawBitmap(alphaPattern.bitmap, null, alphaPattern.getBounds(), alphaPattern.paint);
		}

		colorPaint.setColor(color);
		canvas.drawRect(rect, colorPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the spec sizes as given, whatever the spec mode.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// borderRect covers the view minus its padding. With w = 100 and padding 4 on each side,
		// it runs from 4 to 96, and colorRect from 5 to 95.
		borderRect = new RectF();
		borderRect.left = getPaddingLeft();
		borderRect.right = w - getPaddingRight();
		borderRect.top = getPaddingTop();
		borderRect.bottom = h - getPaddingBottom();

		colorRect = new RectF(borderRect.left + 1, borderRect.top + 1,
				borderRect.right - 1, borderRect.bottom - 1);
		// Squares are 5 density-scaled pixels, for example 10 px at density 2. The pattern's
		// bounds are colorRect rounded to ints, so it fills exactly the color area.
		alphaPattern = new AlphaPatternDrawable((int) (5f * density));
		alphaPattern.setBounds(Math.round(colorRect.left),
				Math.round(colorRect.top), Math.round(colorRect.right),
				Math.round(colorRect.bottom));
	}

	public void setBorderColor(int color) {
		this.borderColor = color;
		invalidate();
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}
}
