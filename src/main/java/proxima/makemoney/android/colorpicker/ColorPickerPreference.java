/*
 * A Preference that stores an ARGB int, shows it as a small swatch in the row's widget frame, and
 * opens a ColorPickerDialog when clicked. A click reaches onPreferenceClick, which calls
 * showDialog. The dialog reports back through setColor, which persists the value, redraws the
 * preview and notifies any change listener. If the dialog is open when state is saved, its bundle
 * travels in SavedState and the dialog is reopened with it on restore.
 */
package proxima.makemoney.android.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.color.picker.ui.AlphaPatternDrawable;
import app.color.picker.ui.ColorPickerDialog;

public class ColorPickerPreference extends Preference implements Preference.OnPreferenceClickListener, ColorPickerDialog.OnColorChangedListener {
	/**
	 * Current color, opaque black until set. It is also the fallback when nothing has been
	 * persisted yet.
	 */
	public int color = 0xff000000;
	public ColorPickerDialog dialog;
	public float density = 0;
	public boolean alphaSliderEnabled = false;
	public boolean hexValueEnabled = false;
	/**
	 * Row view from the last onBindView. It is null until the first bind, and updatePreview
	 * returns early while it is.
	 */
	public View preferenceView;

	public ColorPickerPreference(Context context) {
		super(context);

		initAttributes(null);
	}

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAttributes(attrs);
	}

	public ColorPickerPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initAttributes(attrs);
	}

	/**
	 * Accepts both "ff0000" and "#ff0000". Color.parseColor throws IllegalArgumentException for a
	 * format it does not recognise.
	 */
	public static int parseColor(String colorString) throws IllegalArgumentException {
		if (!colorString.startsWith("#")) {
			colorString = "#" + colorString;
		}

		return Color.parseColor(colorString);
	}

	/**
	 * Drops alpha. Each channel is zero-padded to two lowercase hex digits, so 0xff0a0b0c gives
	 * "#0a0b0c".
	 */
	public static String rgbToHex(int color) {
		String red = Integer.toHexString(Color.red(color));
		if (red.length() == 1) {
			red = "0" + red;
		}

		String green = Integer.toHexString(Color.green(color));
		if (green.length() == 1) {
			green = "0" + green;
		}

		String blue = Integer.toHexString(Color.blue(color));
		if (blue.length() == 1) {
			blue = "0" + blue;
		}

		return "#" + red + green + blue;
	}

	/**
	 * Same padding, with alpha first: 0x800a0b0c gives "#800a0b0c".
	 */
	public static String argbToHex(int color) {
		String alpha = Integer.toHexString(Color.alpha(color));
		if (alpha.length() == 1) {
			alpha = "0" + alpha;
		}

		String red = Integer.toHexString(Color.red(color));
		if (red.length() == 1) {
			red = "0" + red;
		}

		String green = Integer.toHexString(Color.green(color));
		if (green.length() == 1) {
			green = "0" + green;
		}

		String blue = Integer.toHexString(Color.blue(color));
		if (blue.length() == 1) {
			blue = "0" + blue;
		}

		return "#" + alpha + red + green + blue;
	}

	/**
	 * Called by every constructor. alphaSlider and hexValue are read with a null namespace and
	 * stay false when attrs is null or the attribute is absent.
	 */
	public final void initAttributes(AttributeSet attrs) {
		density = getContext().getResources().getDisplayMetrics().density;

		setOnPreferenceClickListener(this);

		if (attrs != null) {
			alphaSliderEnabled = attrs.getAttributeBooleanValue(null, "alphaSlider", false);
			hexValueEnabled = attrs.getAttributeBooleanValue(null, "hexValue", false);
		}
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);

		preferenceView = view;

		updatePreview();
	}

	@Override
	public Object onGetDefaultValue(TypedArray a, int index) {
		// A string default starting with "#" is parsed here. Any other default, such as a color
		// resource, goes to getColor with opaque black as the fallback.
		String defaultValue = a.getString(index);
		if (defaultValue != null && defaultValue.startsWith("#")) {
			return parseColor(defaultValue);
		}

		return a.getColor(index, 0xff000000);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		showDialog(null);

		// Returns false after opening the dialog, so the click is not reported as handled.
		return false;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// State that this class did not wrap, such as when no dialog was open, goes straight to
		// the superclass.
		if (state == null || !(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);

			return;
		}

		SavedState myState = (SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());

		showDialog(myState.dialogState);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// Wraps the state only while a dialog is showing. Otherwise the superclass state alone is
		// returned, and restore takes the early branch.
		if (dialog == null || !dialog.isShowing()) {
			return superState;
		}

		SavedState myState = new SavedState(superState);
		myState.dialogState = dialog.onSaveInstanceState();
		return myState;
	}

	@Override
	public void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// With restoreValue, the persisted int is used, falling back to color. Otherwise
		// defaultValue, the Integer produced by onGetDefaultValue, is unboxed.
		setColor(restoreValue ? getPersistedInt(color) : (Integer) defaultValue);
	}

	public final void updatePreview() {
		if (preferenceView == null) {
			return;
		}

		final ImageView imageView = new ImageView(getContext());
		final LinearLayout widgetFrameView = ((LinearLayout) preferenceView.findViewById(android.R.id.widget_frame));
		if (widgetFrameView == null) {
			return;
		}

		widgetFrameView.setVisibility(View.VISIBLE);
		widgetFrameView.setPadding(widgetFrameView.getPaddingLeft(), widgetFrameView.getPaddingTop(), (int) (8 * density),
				widgetFrameView.getPaddingBottom());

		// remove already created preview images
		final int count = widgetFrameView.getChildCount();
		if (count > 0) {
			widgetFrameView.removeViews(0, count);
		}

		widgetFrameView.addView(imageView);
		widgetFrameView.setMinimumWidth(0);

		imageView.setBackgroundDrawable(new AlphaPatternDrawable((int) (5 * density)));

		// Square of 31 density-scaled pixels, for example 62 by 62 at density 2.
		final int imageSize = (int) (31 * density);
		final int color = this.color;
		final Bitmap preview = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888);
		final int w = preview.getWidth();
		final int h = preview.getHeight();
		// Visits only pixels with j at least i and mirrors each one to (j, i). This fills the
		// whole square because the border test is symmetric in i and j. The outer two pixels on
		// each side are gray 0xff888888 and the rest take the color. At 31 by 31, every pixel with
		// i or j equal to 0, 1, 29 or 30 is gray.
		for (int i = 0; i < w; i++) {
			for (int j = i; j < h; j++) {
				int c = (i <= 1 || j <= 1 || i >= w - 2 || j >= h - 2) ? 0xff888888 : color;

				preview.setPixel(i, j, c);
				if (i != j) {
					preview.setPixel(j, i, c);
				}
			}
		}

		imageView.setImageBitmap(preview);
	}

	@Override
	public void setColor(int color) {
		if (isPersistent()) {
			persistInt(color);
		}
		this.color = color;

		updatePreview();

		// OnPreferenceChangeListener may not be set yet.
		if (getOnPreferenceChangeListener() != null) {
			getOnPreferenceChangeListener().onPreferenceChange(this, color);
		}
	}

	/**
	 * Builds a new dialog on every call, seeded with the current color and with this preference as
	 * its listener. Saved state is applied after the slider and hex settings and before show().
	 */
	public void showDialog(Bundle state) {
		dialog = new ColorPickerDialog(getContext(), color);
		dialog.listener = this;

		if (alphaSliderEnabled) {
			dialog.colorPicker.setAlphaSliderVisible(true);
			if (dialog.hexValueEnabled) {
				dialog.updateHexInput();
				dialog.updateHexValue(dialog.colorPicker.getColor());
			}
		}

		if (hexValueEnabled) {
			dialog.hexValueEnabled = true;
			dialog.hexValueView.setVisibility(View.VISIBLE);

			dialog.updateHexInput();
			dialog.updateHexValue(dialog.colorPicker.getColor());
		}

		if (state != null) {
			dialog.onRestoreInstanceState(state);
		}

		dialog.show();
	}

	public static class SavedState extends BaseSavedState {
		/**
		 * Required by Parcelable so the framework can rebuild a SavedState from a Parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

		public Bundle dialogState;

		/**
		 * Reads in the order writeToParcel writes: the superclass fields first, then the dialog
		 * bundle.
		 */
		public SavedState(Parcel in) {
			super(in);

			dialogState = in.readBundle();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeBundle(dialogState);
		}
	}
}
