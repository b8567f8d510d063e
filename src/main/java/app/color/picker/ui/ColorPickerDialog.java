/*
 * Builds a dialog that shows a ColorPickerView with two panels, one holding the starting colour
 * and one the colour being picked, plus a hex text field. Picker touches flow through its listener
 * into the new-colour panel and, when hexValueEnabled is set, into the hex field. Typing a hex
 * value and pressing Done or Enter flows back into both. Tapping the new-colour panel reports that
 * panel's colour to listener and closes the dialog, and both panels' colours are saved and
 * restored with the dialog's state.
 */
package app.color.picker.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.guruboy.earnextraincome.guide.R;

import proxima.makemoney.android.colorpicker.ColorPickerPanelView;
import proxima.makemoney.android.colorpicker.ColorPickerPreference;

/**
 * Dialog around a {@link ColorPickerView}: the old colour and the new one side by side, and a hex
 * field (hidden until made visible). Tapping the new colour hands it to {@link #listener}.
 */
public class ColorPickerDialog extends AppCompatDialog {

    /** Receives the colour the user chose. */
    public interface OnColorChangedListener {
        void setColor(int color);
    }

    public OnColorChangedListener listener;
    public ColorPickerView colorPicker;
    public ColorPickerPanelView oldColorPanel;
    public ColorPickerPanelView newColorPanel;
    public EditText hexValueView;
    /** When true, picking a colour writes it into {@link #hexValueView}. */
    public boolean hexValueEnabled = false;

    public ColorPickerDialog(Context context, int initialColor) {
        // A dialog theme of its own: the app's NoActionBar theme would hide the title.
        super(context, R.style.Theme_AppCompat_Light_Dialog);

        setTitle(R.string.color_picker_title);
        setContentView(R.layout.dialog_color_picker);

        colorPicker = (ColorPickerView) findViewById(R.id.color_picker_view);
        oldColorPanel = (ColorPickerPanelView) findViewById(R.id.old_color_panel);
        newColorPanel = (ColorPickerPanelView) findViewById(R.id.new_color_panel);
        hexValueView = (EditText) findViewById(R.id.hex_value);

        // All three views start on the same colour, so a dialog left untouched reports the initial
        // colour when the new panel is tapped.
        oldColorPanel.setColor(initialColor);
        newColorPanel.setColor(initialColor);
        colorPicker.setColor(initialColor);

        colorPicker.listener = new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                newColorPanel.setColor(color);
                if (hexValueEnabled) {
                    updateHexValue(color);
                }
            }
        };

        newColorPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The colour is read from the panel, which both the picker and the hex field
                    // keep current.
                    listener.setColor(newColorPanel.getColor());
                }
                // The dialog is dismissed even when no listener is set.
                dismiss();
            }
        });

        hexValueView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                // Returning false leaves any other action to the default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE && !enter) {
                    return false;
                }
                // Enter reaches this listener on key down and again on key up: act once.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    applyHexValue();
                }
                // Returning true for the key-up event as well keeps the default Enter handling
                // from acting on it.
                return true;
            }
        });
    }

    /** Sets the picker to the colour typed in the hex field; an invalid value changes nothing. */
    public void applyHexValue() {
        int color;
        try {
            // Trimming lets surrounding spaces pass. Any IllegalArgumentException from parsing
            // leaves the picker, the panel and the field as they were.
            color = ColorPickerPreference.parseColor(hexValueView.getText().toString().trim());
        } catch (IllegalArgumentException e) {
            return;
        }
        colorPicker.setColor(color);
        newColorPanel.setColor(color);
        // Writes the value back in the same format that picker updates use, so a typed value ends
        // up shown the same way.
        updateHexValue(color);
    }

    /** Limits the hex field to #AARRGGBB when the alpha slider shows, else to #RRGGBB. */
    public void updateHexInput() {
        // 9 is '#' plus eight hex digits, and 7 is '#' plus six.
        int length = colorPicker.showAlphaPanel ? 9 : 7;
        // Replaces any filters already set on the field.
        hexValueView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void updateHexValue(int color) {
        // Alpha is written only while the alpha slider shows, so the text matches what the user
        // can set.
        if (colorPicker.showAlphaPanel) {
            hexValueView.setText(ColorPickerPreference.argbToHex(color));
        } else {
            hexValueView.setText(ColorPickerPreference.rgbToHex(color));
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Stored under the keys that onRestoreInstanceState reads back.
        state.putInt("old_color", oldColorPanel.getColor());
        state.putInt("new_color", newColorPanel.getColor());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Each key falls back to the panel's current colour when it is missing from the bundle.
        int newColor = savedInstanceState.getInt("new_color", newColorPanel.getColor());
        oldColorPanel.setColor(savedInstanceState.getInt("old_color", oldColorPanel.getColor()));
        newColorPanel.setColor(newColor);
        // The picker follows the restored new colour, so its trackers and the panel agree.
        colorPicker.setColor(newColor);
        if (hexValueEnabled) {
            updateHexValue(newColor);
        }
    }
}
