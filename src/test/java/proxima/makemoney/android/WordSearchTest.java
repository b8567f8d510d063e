/*
 * Plays the word search game under Robolectric. The intro screen picks and stores the language.
 * GameActivity builds a board on a worker and reports it back on the main looper, and drags
 * computed from cell coordinates find its words. The settings screen changes the next game.
 * Helpers build a game in stages: building() waits for the board, game() also removes the
 * self-repeating timer, and restored() recreates a game from a saved Bundle. Sounds are tracked
 * through ShadowMediaPlayer and points through the "Earning" preferences file.
 */
package proxima.makemoney.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static proxima.makemoney.android.Screens.prefs;
import static proxima.makemoney.android.Screens.started;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.guruboy.earnextraincome.guide.R;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.word.search.model.PlacedWord;
import app.wordsearch.WordSearchHelper;
import proxima.makemoney.android.game.WSLayout;
import proxima.makemoney.android.prefs.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

    /**
     * Shadows of every MediaPlayer the game creates, in creation order; a found word adds one.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow player needs media info for the word_found resource before it can play it;
        // here the sound is 300 ms long and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.word_found), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every test starts with English words unless it changes the preference.
        language("en");
    }

    private static void language(String code) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_language), code).commit();
    }

    /** Creates a game and runs the main looper until the worker has built the board; the timer still runs. */
    static ActivityController<GameActivity> building() {
        ActivityController<GameActivity> controller =
                Robolectric.buildActivity(GameActivity.class).create().start().postCreate(null).resume();
        // The wait is bounded by the wall clock, since the SystemClock the app sees does not
        // follow real time here.
        long end = System.currentTimeMillis() + 20000;
        while (controller.get().mWordListAdapter == null && System.currentTimeMillis() < end) {
            // Runs tasks one by one until the worker's result has been delivered and the word list
            // adapter exists.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotNull("board built", controller.get().mWordListAdapter);
        return controller;
    }

    /** A built, visible game whose endless timer is removed, so the looper can idle. */
    static ActivityController<GameActivity> game() {
        ActivityController<GameActivity> controller = building();
        GameActivity game = controller.get();
        game.mHandler.removeCallbacks(game.mTimerTask);
        // visible() lays out the window, which gives the board the size the drag helpers compute
        // cells from.
        return controller.visible();
    }

    /** A game recreated from saved state; its timer, started again, is removed as in game(). */
    public static GameActivity restored(Bundle saved) {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class)
                .create(saved).start().restoreInstanceState(saved).postCreate(saved).resume();
        GameActivity game = controller.get();
        // Recreation starts the timer again; the test checks this and then removes the timer so
        // that only the test runs it.
        assertTrue("timer started", game.mHandler.hasCallbacks(game.mTimerTask));
        game.mHandler.removeCallbacks(game.mTimerTask);
        return controller.visible().get();
    }

    private static void touch(WSLayout board, int action, int row, int col) {
        // Cells are square, sized by the tighter axis, and the grid is centred. On a 400 x 300
        // board with 10 x 10 cells, a cell is 30 px and column 5's centre is at x = 50 + 5.5 * 30
        // = 215.
        float cell = Math.min((float) board.getWidth() / board.getNumColumns(),
                (float) board.getHeight() / board.getNumRows());
        float x = (board.getWidth() - cell * board.getNumColumns()) / 2 + (col + 0.5f) * cell;
        float y = (board.getHeight() - cell * board.getNumRows()) / 2 + (row + 0.5f) * cell;
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A straight drag over the board from one cell to another. */
    static void drag(WSLayout board, int fromRow, int fromCol, int toRow, int toCol) {
        touch(board, MotionEvent.ACTION_DOWN, fromRow, fromCol);
        touch(board, MotionEvent.ACTION_MOVE, toRow, toCol);
        touch(board, MotionEvent.ACTION_UP, toRow, toCol);
    }

    /** The cell {@code steps} letters along the word from its first letter: {row, col}. */
    static int[] cell(PlacedWord word, int steps) {
        // A direction may combine a vertical and a horizontal step. For example, a word at row 6,
        // column 3 going up and right has its fifth letter (steps = 4) at {2, 7}.
        int dr = word.direction.up() ? -1 : word.direction.down() ? 1 : 0;
        int dc = word.direction.left() ? -1 : word.direction.right() ? 1 : 0;
        return new int[]{word.row + steps * dr, word.col + steps * dc};
    }

    private static void dragWord(WSLayout board, PlacedWord word, boolean backwards) {
        int[] first = cell(word, 0);
        int[] last = cell(word, word.word.length() - 1);
        // A drag from the last letter to the first must find the word as well.
        if (backwards) {
            drag(board, last[0], last[1], first[0], first[1]);
        } else {
            drag(board, first[0], first[1], last[0], last[1]);
        }
    }

    private static List<PlacedWord> sorted(Set<PlacedWord> words) {
        List<PlacedWord> list = new ArrayList<>(words);
        // A null comparator sorts by PlacedWord's natural order, which must match the order the
        // word list adapter holds.
        list.sort(null);
        return list;
    }

    private static Set<String> table(String language) {
        Set<String> words = new HashSet<>();
        WordSearchHelper helper = new WordSearchHelper(RuntimeEnvironment.getApplication());
        // The language code serves as the table name, and the first column holds the word.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM " + language, null);
        while (cursor.moveToNext()) {
            words.add(cursor.getString(0));
        }
        cursor.close();
        helper.close();
        return words;
    }

    @Test
    public void introStoresASupportedDeviceLanguageOnceAndOpensGameAndSettings() {
        String key = RuntimeEnvironment.getApplication().getString(R.string.pref_key_language);
        // With no stored language, the device locale decides which one is stored.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        RuntimeEnvironment.setQualifiers("es");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(intro).getString(key, null));

        RuntimeEnvironment.setQualifiers("fr");
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // A stored language is kept when the device language changes.
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(intro).getString(key, null));

        PreferenceManager.getDefaultSharedPreferences(intro).edit().clear().commit();
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // With the stored value cleared and the device set to fr, en is what gets stored.
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(intro).getString(key, null));

        intro.startCard.performClick();
        assertEquals(GameActivity.class.getName(), started(intro));
        intro.settingsCard.performClick();
        assertEquals(SettingsActivity.class.getName(), started(intro));
    }

    @Test
    public void gameLoadsTheWordsPlacesThemAndRunsTheTimer() {
        ActivityController<GameActivity> controller = building();
        GameActivity game = controller.get();
        assertEquals(table("en"), new HashSet<>(Arrays.asList(game.mWords)));
        assertFalse(game.mSolution.isEmpty());
        assertEquals(View.VISIBLE, game.mBoard.getVisibility());
        assertEquals(View.VISIBLE, game.mWordListLabelGroup.getVisibility());
        assertFalse(game.mProgressDialog.isShowing());
        // assertEquals on arrays compares references, so the board must hold the activity's own
        // grid array.
        assertEquals(game.mGrid, game.mBoard.grid);
        assertEquals(sorted(game.mSolution), game.mWordListAdapter.words);
        assertEquals(game.mWordListAdapter, game.mWordList.getAdapter());
        // The keep-screen-on flag stays off unless the setting asks for it.
        assertEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        String shown = game.mTimerView.getText().toString();
        ShadowSystemClock.advanceBy(Duration.ofMillis(75250));
        // Runs at most ten tasks, stopping once the timer has redrawn its text.
        for (int i = 0; i < 10 && game.mTimerView.getText().toString().equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        long time = SystemClock.uptimeMillis() - game.mStartTime;
        assertTrue(time >= 75250);
        // The text shows minutes, seconds and milliseconds: 75250 ms would show as 1:15:250.
        assertEquals(String.format("%d:%02d:%03d", time / 60000, time / 1000 % 60, time % 1000),
                game.mTimerView.getText().toString());
        controller.destroy();
        // Destroying the activity takes the timer off the handler.
        assertFalse(game.mHandler.hasCallbacks(game.mTimerTask));
    }

    @Test
    public void findingEveryWordAddsFivePointsAndEndsThePuzzle() {
        prefs("Earning").edit().putInt("Total_Earning", 40).commit();
        ActivityController<GameActivity> controller = game();
        GameActivity game = controller.get();
        List<PlacedWord> words = sorted(game.mSolution);

        PlacedWord first = words.get(0);
        int[] start = cell(first, 0);
        int[] beforeLast = cell(first, first.word.length() - 2);
        // Stopping one letter short of the end must not count as finding the word, highlight it or
        // play a sound.
        drag(game.mBoard, start[0], start[1], beforeLast[0], beforeLast[1]);
        assertTrue(game.mFound.isEmpty());
        assertTrue(game.mBoard.highlighted.isEmpty());
        assertTrue(players.isEmpty());

        for (int i = 0; i < words.size(); i++) {
            // Points stay at 40 until the final word is found.
            assertEquals(40, prefs("Earning").getInt("Total_Earning", 0));
            assertTrue(game.mBoard.isEnabled());
            PlacedWord word = words.get(i);
            // Words at odd indexes are dragged from last letter to first, so both directions are
            // covered.
            dragWord(game.mBoard, word, i % 2 == 1);
            assertTrue(word.word, game.mFound.contains(word));
            assertTrue(game.mBoard.highlighted.contains(word));
            assertTrue(game.mWordListAdapter.found.contains(word));
            assertEquals(i + 1, players.size());
            assertEquals(R.raw.word_found, players.get(i).getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(i).getState());
            if (i == 0 && words.size() > 1) {
                // Finding the same word again in the other direction creates no new player.
                dragWord(game.mBoard, word, true);
                assertEquals(1, players.size());
            }
        }
        assertEquals("5 Points Added", ShadowToast.getTextOfLatestToast());
        assertEquals(45, prefs("Earning").getInt("Total_Earning", 0));
        assertFalse(game.mBoard.isEnabled());
        assertFalse(game.mWordList.isEnabled());
        // the timer stops with the finished puzzle
        game.mTimerTask.run();
        // The task run just above did not post itself again, because the puzzle is finished.
        assertFalse(game.mHandler.hasCallbacks(game.mTimerTask));

        ShadowToast.reset();
        // Drags on the finished board, and on its recreated copy below, must show no toast and add
        // no points.
        dragWord(game.mBoard, first, false);
        // a finished puzzle takes no input after recreation either
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        GameActivity again = restored(saved);
        dragWord(again.mBoard, first, false);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(45, prefs("Earning").getInt("Total_Earning", 0));

        // a skipped ad adds nothing, a completed one 5 points
        game.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        assertEquals(45, prefs("Earning").getInt("Total_Earning", 0));
        game.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        assertEquals(50, prefs("Earning").getInt("Total_Earning", 0));
    }

    @Test
    public void recreationKeepsThePuzzleAndTheFoundWords() {
        ActivityController<GameActivity> controller = game();
        GameActivity game = controller.get();
        PlacedWord found = sorted(game.mSolution).get(0);
        dragWord(game.mBoard, found, false);
        ShadowSystemClock.advanceBy(Duration.ofMillis(5250));
        // This run updates the shown time with the 5250 ms that passed; the task is then taken off
        // the handler so only the test runs it.
        game.mTimerTask.run();
        game.mHandler.removeCallbacks(game.mTimerTask);
        String shown = game.mTimerView.getText().toString();
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // through a parcel, as when the process is recreated
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        // The PlacedWord class loader is needed to read the PlacedWord objects back out of the
        // parcel.
        saved = parcel.readBundle(PlacedWord.class.getClassLoader());
        parcel.recycle();

        GameActivity again = restored(saved);
        assertEquals(game.mSolution, again.mSolution);
        assertEquals(new HashSet<>(Arrays.asList(found)), again.mFound);
        // The restored grid is a new array, so its letters are compared row by row.
        assertArrayEquals(game.mGrid, again.mGrid);
        assertEquals(again.mGrid, again.mBoard.grid);
        assertTrue(again.mWordListAdapter.found.contains(found));
        assertTrue(again.mBoard.highlighted.contains(found));
        assertEquals(View.VISIBLE, again.mBoard.getVisibility());
        // the timer goes on from the time it showed
        again.mTimerTask.run();
        // With the clock not moved, the restored timer shows the same text it showed before
        // saving.
        assertEquals(shown, again.mTimerView.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        again.mTimerTask.run();
        again.mHandler.removeCallbacks(again.mTimerTask);
        // The elapsed total carries over and grows by exactly the 2000 ms that passed.
        assertEquals(game.mTotalElapsed + 2000, again.mTotalElapsed);
    }

    @Test
    public void settingsChangeTheNextGame() {
        // Values set through the preferences screen below are written to the default preferences,
        // which the next game reads.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((ListPreference) settings.findPreference(settings.getString(R.string.pref_key_language))).setValue("es");
        ((ListPreference) settings.findPreference(settings.getString(R.string.pref_key_num_words_to_select))).setValue("5");
        ((CheckBoxPreference) settings.findPreference(settings.getString(R.string.pref_disable_screen_lock))).setChecked(true);

        GameActivity game = game().get();
        // The word count setting of 5 limits how many words the game picks from the es table.
        assertEquals(5, game.mWords.length);
        assertTrue(table("es").containsAll(Arrays.asList(game.mWords)));
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
