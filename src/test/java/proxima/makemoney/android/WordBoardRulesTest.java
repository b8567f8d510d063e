/*
 * Checks the rules under the word search game. Every placed word lies inside the grid, its letters
 * match the cells it crosses, and mFilled marks exactly those cells. WSLayout turns a straight
 * drag into the list of cell indices it covers and ignores other drags. WordSearchHelper keeps an
 * existing word database instead of copying it again.
 */
package proxima.makemoney.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.guruboy.earnextraincome.guide.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.word.search.model.PlacedWord;
import app.wordsearch.WordSearchHelper;
import proxima.makemoney.android.game.WSLayout;

@RunWith(RobolectricTestRunner.class)
public class WordBoardRulesTest {

    @Test
    public void placedWordsFitTheGridAndShareOnlyEqualLetters() {
        Context context = RuntimeEnvironment.getApplication();
        // The language preference decides which word table the game loads, so it is set before any
        // game is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_language), "en").commit();
        for (int game = 0; game < 3; game++) {
            GameActivity activity = WordSearchTest.game().get();
            boolean[][] covered = new boolean[activity.mRows][activity.mColumns];
            for (PlacedWord word : activity.mSolution) {
                assertTrue(Arrays.asList(activity.mWords).contains(word.word));
                for (int i = 0; i < word.word.length(); i++) {
                    // Every word is checked against the same grid, so two words that cross can
                    // pass only if they need the same letter in the shared cell.
                    int[] cell = WordSearchTest.cell(word, i);
                    assertTrue(word.word + " " + word.direction, cell[0] >= 0 && cell[0] < activity.mRows
                            && cell[1] >= 0 && cell[1] < activity.mColumns);
                    assertEquals(word.word, word.word.charAt(i), activity.mGrid[cell[0]][cell[1]]);
                    covered[cell[0]][cell[1]] = true;
                }
            }
            for (int r = 0; r < activity.mRows; r++) {
                for (int c = 0; c < activity.mColumns; c++) {
                    // mFilled must be true exactly where some word has a letter, and false
                    // everywhere else.
                    assertEquals(covered[r][c], activity.mFilled[r][c]);
                }
            }
        }
    }

    private static boolean touch(WSLayout board, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void boardReportsStraightDragsCellByCell() {
        WSLayout board = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_game, null).findViewById(R.id.game_board);
        List<List<Integer>> reported = new ArrayList<>();
        board.setOnWordHighlightedListener(reported::add);
        board.layout(0, 0, 400, 300);
        // 10 x 10 cells of 30 px, centred: the grid starts at x = 50
        assertFalse(touch(board, MotionEvent.ACTION_DOWN, 215, 165));
        // populate gives the board its cells; the press just before it, made while the board had
        // none, was refused.
        board.populate(new char[10][10]);

        // Every drag starts at (215, 165), the centre of row 5, column 5, and ends at the centre
        // of the given {row, col}; cells are reported as row * 10 + col. The eight straight
        // directions give three cells each, e.g. {3, 7} gives 55, 46, 37. {6, 7} is not a straight
        // line and {5, 5} never leaves the start, so those two drags report nothing.
        int[][] ends = {{5, 7}, {3, 7}, {3, 5}, {3, 3}, {5, 3}, {7, 3}, {7, 5}, {7, 7}, {6, 7}, {5, 5}};
        for (int[] end : ends) {
            touch(board, MotionEvent.ACTION_DOWN, 215, 165);
            touch(board, MotionEvent.ACTION_MOVE, 65 + 30 * end[1], 15 + 30 * end[0]);
            touch(board, MotionEvent.ACTION_UP, 65 + 30 * end[1], 15 + 30 * end[0]);
        }
        assertEquals(Arrays.asList(Arrays.asList(55, 56, 57), Arrays.asList(55, 46, 37),
                Arrays.asList(55, 45, 35), Arrays.asList(55, 44, 33), Arrays.asList(55, 54, 53),
                Arrays.asList(55, 64, 73), Arrays.asList(55, 65, 75), Arrays.asList(55, 66, 77)), reported);

        reported.clear();
        // x = 40 lies left of the grid, so the press is refused.
        assertFalse(touch(board, MotionEvent.ACTION_DOWN, 40, 165));
        // Presses column 8 of row 0 (index 8), moves to column 9, and releases at x = 380, past
        // the grid's right edge at 350; the drag still reports 8 and 9.
        touch(board, MotionEvent.ACTION_DOWN, 305, 15);
        touch(board, MotionEvent.ACTION_MOVE, 335, 15);
        touch(board, MotionEvent.ACTION_UP, 380, 15);
        assertEquals(Arrays.asList(Arrays.asList(8, 9)), reported);
    }

    @Test
    public void wordDatabaseIsCopiedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        WordSearchHelper helper = new WordSearchHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        assertEquals(60, DatabaseUtils.queryNumEntries(db, "es"));
        // Rows deleted here stay deleted for the next helper, which shows it opened the existing
        // file rather than copying the words again; the en table is untouched.
        db.execSQL("DELETE FROM es");
        helper.close();

        helper = new WordSearchHelper(context);
        db = helper.getReadableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "es"));
        assertEquals(70, DatabaseUtils.queryNumEntries(db, "en"));
        helper.close();
    }
}
