/*
 * Robolectric tests of the highlight-colour preference on the settings screen. Each test opens
 * SettingsActivity, finds the ColorPickerPreference by its resource key, and works its dialog
 * through taps on the picker, text in the hex field and a click on the new-colour panel. The
 * helpers read the preview pixel in the preference's row, tap that row and return the dialog it
 * opens, and submit hex text with either Enter or Done. idle() runs the queued main-looper work
 * after each step that posts any. The tests check the saved and shown colour, the restoring of an
 * open dialog after the activity is recreated, which hex strings are accepted, and that the game
 * board draws a found word in the chosen colour.
 */
package proxima.makemoney.android.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.guruboy.earnextraincome.guide.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.color.picker.ui.ColorPickerDialog;
import app.color.picker.ui.ColorPickerView;
import app.word.search.model.Direction;
import app.word.search.model.PlacedWord;
import proxima.makemoney.android.GameActivity;
import proxima.makemoney.android.WordSearchTest;
import proxima.makemoney.android.game.WSLayout;
import proxima.makemoney.android.prefs.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerPreferenceTest {
    /**
     * The colour a fresh install starts with. The first test also checks that it equals
     * WSLayout.DEFAULT_HIGHLIGHT_COLOR, so the preference and the board start from the same value.
     */
    static final int DEFAULT = 0x8000ff00;

    /**
     * Both fields are set again by openSettings before every test. pref must be looked up again
     * after controller.recreate(), because the new activity holds new preference objects.
     */
    ActivityController<SettingsActivity> controller;
    ColorPickerPreference pref;

    @Before
    public void openSettings() {
        // setup() takes the activity through create, start, resume and visible. The idle() call
        // then runs work posted during those steps before the preference is looked up.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        pref = (ColorPickerPreference) controller.get().findPreference(key());
    }

    static void idle() {
        // Runs everything queued on the main looper so far. A dialog shown or a list change posted
        // by a click takes effect in the test only after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String key() {
        // The key is read from resources, so the lookup and the SharedPreferences check in the
        // first test use the same key that the settings use.
        return controller.get().getString(R.string.pref_key_highlight_color);
    }

    /** The centre pixel of the preview the preference shows in its settings row. */
    int preview() {
        ListView list = controller.get().getListView();
        // getView builds a fresh row view for the preference. Its widget_frame must be visible and
        // must hold the preview ImageView as its first child, or the cast below fails.
        LinearLayout frame = pref.getView(null, list).findViewById(android.R.id.widget_frame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
        // Returns the ARGB int at the middle of the preview bitmap, so it can be compared directly
        // with colour constants such as DEFAULT.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Taps the preference's row in the settings list and returns the dialog it opens. */
    ColorPickerDialog tapRow() {
        ListView list = controller.get().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches by identity, then clicks that adapter position, using the position as the
            // id. If pref is not in the list, nothing is clicked and the cast or the isShowing
            // check below fails.
            if (list.getAdapter().getItem(i) == pref) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
        // Takes the most recently shown dialog. The cast fails if the row opened a dialog of
        // another type.
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static void touch(View view, float x, float y) {
        // A tap is a down and an up at one point, with both event times and the meta state at 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void typeHex(ColorPickerDialog dialog, String text, boolean enterKey) {
        dialog.hexValueView.setText(text);
        // Submits the text in one of two ways, so the tests cover both the Enter key (a down and
        // an up event) and the keyboard's Done action.
        if (enterKey) {
            dialog.hexValueView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            dialog.hexValueView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            dialog.hexValueView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
    }

    @Test
    public void pickingInTheDialogSavesTheColour() {
        assertEquals(DEFAULT, preview());
        assertEquals(DEFAULT, WSLayout.DEFAULT_HIGHLIGHT_COLOR);
        ColorPickerDialog dialog = tapRow();
        // The title view is looked up by the appcompat id and must be on screen with the
        // color_picker_title string.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.title);
        assertTrue(title.isShown());
        assertEquals(controller.get().getString(R.string.color_picker_title), title.getText().toString());
        // Before any change, both panels show the stored colour. The hex field writes it as eight
        // digits with the alpha first.
        assertEquals(DEFAULT, dialog.oldColorPanel.getColor());
        assertEquals(DEFAULT, dialog.newColorPanel.getColor());
        assertEquals("#8000ff00", dialog.hexValueView.getText().toString());

        ColorPickerView picker = dialog.colorPicker;
        // A nonzero width means the dialog has been laid out, so the hue, sat/val and alpha rects
        // are set. The alpha panel must be shown for the third tap to land.
        assertTrue(picker.getWidth() > 0 && picker.showAlphaPanel);
        // Taps the middle of the hue bar, the top right corner of the sat/val square and the right
        // end of the alpha bar. Together these must give opaque cyan, 0xff00ffff, while the old
        // panel keeps DEFAULT because nothing is saved until the new panel is clicked.
        touch(picker, picker.hueRect.centerX(), picker.hueRect.centerY());
        touch(picker, picker.satValRect.right, picker.satValRect.top);
        touch(picker, picker.alphaRect.right, picker.alphaRect.centerY());
        assertEquals(0xff00ffff, dialog.newColorPanel.getColor());
        assertEquals("#ff00ffff", dialog.hexValueView.getText().toString());
        assertEquals(DEFAULT, dialog.oldColorPanel.getColor());

        // as on a rotation: the activity saves its preferences' state and restores it
        controller.recreate();
        idle();
        // After recreate the test must look up the new preference object, and it sets the listener
        // there, not on the old one.
        pref = (ColorPickerPreference) controller.get().findPreference(key());
        List<Object> changes = new ArrayList<>();
        // List.add returns true, so the listener accepts each change, and the value is both saved
        // and recorded.
        pref.setOnPreferenceChangeListener((p, value) -> changes.add(value));
        ColorPickerDialog restored = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // A different dialog that still shows the picked colour proves it was rebuilt from saved
        // state, with the old and new colours kept apart.
        assertNotSame(dialog, restored);
        assertTrue(restored.isShowing());
        assertEquals(DEFAULT, restored.oldColorPanel.getColor());
        assertEquals(0xff00ffff, restored.newColorPanel.getColor());
        assertEquals("#ff00ffff", restored.hexValueView.getText().toString());

        // Clicking the new-colour panel confirms the choice. The dialog closes, the colour is
        // written under key() and the preview redraws. The listener gets exactly one call, with
        // the new colour.
        restored.newColorPanel.performClick();
        assertFalse(restored.isShowing());
        // The default of 0 makes the assert fail if nothing was written.
        assertEquals(0xff00ffff, PreferenceManager.getDefaultSharedPreferences(controller.get()).getInt(key(), 0));
        assertEquals(0xff00ffff, preview());
        assertEquals(List.of(0xff00ffff), changes);
    }

    @Test
    public void hexFieldSetsOnlyValidColours() {
        ColorPickerDialog dialog = tapRow();
        // Eight digits without '#' are read as ARGB, so "12345678" gives 0x12345678. The field is
        // rewritten with a '#' in front, and the picker follows as well.
        typeHex(dialog, "12345678", false);
        assertEquals(0x12345678, dialog.newColorPanel.getColor());
        assertEquals(0x12345678, dialog.colorPicker.getColor());
        assertEquals("#12345678", dialog.hexValueView.getText().toString());

        // Six digits get an opaque alpha added: "#ff0000" gives 0xffff0000, shown as "#ffff0000".
        typeHex(dialog, "#ff0000", true);
        assertEquals(0xffff0000, dialog.newColorPanel.getColor());
        assertEquals("#ffff0000", dialog.hexValueView.getText().toString());

        // "zz" is not hex and "#12" is too short, so both are ignored and the colour stays
        // 0xffff0000. pref.color stays DEFAULT because the dialog was never confirmed.
        typeHex(dialog, "#ff00zz", true);
        typeHex(dialog, "#12", false);
        assertEquals(0xffff0000, dialog.newColorPanel.getColor());
        assertEquals(0xffff0000, dialog.colorPicker.getColor());
        assertEquals(DEFAULT, pref.color);
    }

    @Test
    public void conversionsKeepOneDigitParts() {
        // parseColor adds alpha ff to six digits and keeps a given alpha such as 01. Both hex
        // writers pad each part to two digits ("05", not "5"), and rgbToHex drops the alpha.
        assertEquals(0xff050a0b, ColorPickerPreference.parseColor("050a0b"));
        assertEquals(0x01050a0b, ColorPickerPreference.parseColor("#01050a0b"));
        assertEquals("#050a0b", ColorPickerPreference.rgbToHex(0xff050a0b));
        assertEquals("#01050a0b", ColorPickerPreference.argbToHex(0x01050a0b));
    }

    @Test
    public void gameBoardDrawsFoundWordsInTheChosenColour() {
        ColorPickerDialog dialog = tapRow();
        // Submits with Done and confirms 0xc0123456, which has a non-opaque alpha, so the final
        // check shows that the alpha reaches the board's paint.
        typeHex(dialog, "#c0123456", false);
        dialog.newColorPanel.performClick();

        PlacedWord cat = new PlacedWord("CAT", 0, 0, Direction.RIGHT, null);
        ArrayList<PlacedWord> solution = new ArrayList<>();
        solution.add(cat);
        solution.add(new PlacedWord("DOG", 1, 0, Direction.RIGHT, null));
        // A game state with two words and nothing found yet, under the keys that
        // WordSearchTest.restored hands to a new GameActivity.
        Bundle state = new Bundle();
        state.putStringArray("words", new String[] {"CAT", "DOG"});
        state.putParcelableArrayList("solution", solution);
        state.putParcelableArrayList("found", new ArrayList<PlacedWord>());
        GameActivity game = WordSearchTest.restored(state);
        // Gives every media source empty media info, so a MediaPlayer the game sets up while the
        // test runs has something to load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());

        WSLayout board = game.mBoard;
        // The drag below treats the board as ten equal cells across, so cell is its width divided
        // by 10.
        float cell = board.getWidth() / 10f;
        // Drags along the first row from the centre of cell 0 to the centre of cell 2, across the
        // three letters of CAT.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, cell / 2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2.5f * cell, cell / 2, 0));
        assertTrue(game.mFound.contains(cat));

        // Draws onto a fresh canvas whose Robolectric shadow records each line drawn and the paint
        // it used.
        Canvas canvas = new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // Exactly one line is drawn: the highlight over the one found word.
        assertEquals(1, drawn.getLinePaintHistoryCount());
        ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(0);
        // The paint keeps the chosen colour, alpha included. The line runs from the centre of cell
        // 0 to the centre of cell 2, within 1 pixel.
        assertEquals(0xc0123456, line.paint.getColor());
        assertEquals(cell / 2, line.startX, 1);
        assertEquals(2.5f * cell, line.stopX, 1);
    }
}
