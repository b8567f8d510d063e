/*
 * Drives the jigsaw screens under Robolectric. The difficulty menu sets the static grid size and
 * difficulty on Jigsaw_Main_bg and opens the picture grid. The picker passes the chosen asset name
 * to PuzzleActivity. In the puzzle, pieces are dragged with synthetic touch events until they snap
 * into place. Scores live in the "Earning" preferences file, so tests seed Total_Earning first and
 * then check how a level's points are added, either by finishing the puzzle or by a completed ad.
 */
package proxima.makemoney.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static proxima.makemoney.android.Screens.idle;
import static proxima.makemoney.android.Screens.prefs;
import static proxima.makemoney.android.Screens.started;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.guruboy.earnextraincome.guide.R;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.earn.PuzzlePiece;

@RunWith(RobolectricTestRunner.class)
public class JigsawTest {

    @Test
    public void cardsSetTheGridAndOpenThePicturePicker() {
        Jigsaw_Main_bg menu = Robolectric.buildActivity(Jigsaw_Main_bg.class).setup().get();
        // Each row is {card id, rows and columns, difficulty}; the same value is expected for rows
        // and columns, so every grid is square.
        int[][] cards = {{R.id.Easy_Mode, 7, 1}, {R.id.Medium_Mode, 9, 2}, {R.id.Hard_Mode, 11, 3}};
        for (int[] card : cards) {
            menu.findViewById(card[0]).performClick();
            assertEquals(card[1], Jigsaw_Main_bg.gridRows);
            assertEquals(card[1], Jigsaw_Main_bg.gridCols);
            assertEquals(card[2], Jigsaw_Main_bg.difficulty);
            // started() takes the intent off the queue, so each pass sees only the start caused by
            // its own click.
            assertEquals(MainActivity_GridView.class.getName(), started(menu));
        }
        assertFalse(menu.interstitialAd.isAdLoaded());
    }

    @Test
    public void pickerShowsTheAssetImagesAndOpensThePuzzle() {
        MainActivity_GridView picker = Robolectric.buildActivity(MainActivity_GridView.class).setup().get();
        GridView grid = picker.findViewById(R.id.grid);
        // The adapter's order decides which picture a position opens: position 1, clicked below,
        // is square.png.
        assertEquals(Arrays.asList("circle.png", "square.png", "triangle.png"), Arrays.asList(picker.adapter.fileNames));
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("square.png", intent.getStringExtra("assetName"));
    }

    /**
     * Presses at the piece's current margins, so the finger starts with no offset and a piece that
     * follows the finger ends with its margins at toLeft and toTop. All three events carry the
     * same timestamp.
     */
    private static void drag(PuzzlePiece piece, int toLeft, int toTop) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        long now = SystemClock.uptimeMillis();
        piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, params.leftMargin, params.topMargin, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toLeft, toTop, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toLeft, toTop, 0));
    }

    @Test
    public void placingEveryPieceFinishesThePuzzleOverItsGuideAndAddsPoints() {
        int total = 40;
        prefs("Earning").edit().putInt("Total_Earning", total).commit();
        // Each row is {grid size, difficulty, points}, so the running total goes from 40 to 50,
        // then 65, then 85.
        int[][] levels = {{7, 1, 10}, {9, 2, 15}, {11, 3, 20}};
        for (int[] level : levels) {
            // Set before the activity is built, because the piece count asserted below follows
            // these values.
            Jigsaw_Main_bg.gridRows = level[0];
            Jigsaw_Main_bg.gridCols = level[0];
            Jigsaw_Main_bg.difficulty = level[1];
            Intent intent = new Intent().putExtra("assetName", "circle.png");
            PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
            // Runs the work the activity posted to the main looper; only after it do the guide
            // bitmap and the pieces exist.
            idle();
            ImageView guide = puzzle.findViewById(R.id.imageView);
            assertNotNull(((BitmapDrawable) guide.getDrawable()).getBitmap());
            assertEquals(level[0] * level[0], puzzle.puzzlePieces.size());

            PuzzlePiece first = puzzle.puzzlePieces.get(0);
            // A drop 200 px from the target is too far to snap, so the piece stays movable at the
            // spot where it was dropped.
            drag(first, first.targetLeft + 200, first.targetTop + 200);
            assertTrue(first.movable);
            assertEquals(first.targetLeft + 200, ((RelativeLayout.LayoutParams) first.getLayoutParams()).leftMargin);

            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
            for (PuzzlePiece piece : puzzle.puzzlePieces) {
                // Checked before each drop: no points are added until the last piece is placed.
                assertEquals(total, prefs("Earning").getInt("Total_Earning", 0));
                // A drop 2 px off on both axes is close enough to snap to the exact target and
                // lock the piece.
                drag(piece, piece.targetLeft + 2, piece.targetTop - 2);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
                assertEquals(piece.targetLeft, params.leftMargin);
                assertEquals(piece.targetTop, params.topMargin);
                assertFalse(piece.movable);
                left = Math.min(left, piece.targetLeft);
                top = Math.min(top, piece.targetTop);
                right = Math.max(right, piece.targetLeft + piece.pieceWidth);
                bottom = Math.max(bottom, piece.targetTop + piece.pieceHeight);
            }
            // the finished pieces cover the guide picture, which fills its view (to a cell's rounding)
            assertEquals(guide.getLeft(), left);
            assertEquals(guide.getTop(), top);
            // Cell sizes are rounded, so the right and bottom edges may miss by up to one pixel
            // per row or column, e.g. 11 px on the 11 x 11 grid.
            assertTrue(Math.abs(guide.getRight() - right) <= level[0]);
            assertTrue(Math.abs(guide.getBottom() - bottom) <= level[0]);
            total += level[2];
            assertEquals(total, prefs("Earning").getInt("Total_Earning", 0));

            // A placed piece ignores further drags and keeps its target margins.
            drag(first, 0, 0);
            assertEquals(first.targetLeft, ((RelativeLayout.LayoutParams) first.getLayoutParams()).leftMargin);
        }
    }

    @Test
    public void aPhotoPathLoadsThePictureToo() throws Exception {
        // Only the grid size is set here; the picture comes from a file path rather than an asset
        // name.
        Jigsaw_Main_bg.gridRows = 9;
        Jigsaw_Main_bg.gridCols = 9;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Copies an asset into the cache directory, so the activity reads a real file through
        // mCurrentPhotoPath.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("easy/triangle.png")) {
            Files.copy(in, photo.toPath());
        }
        Intent intent = new Intent().putExtra("mCurrentPhotoPath", photo.getPath());
        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        idle();
        assertEquals(81, puzzle.puzzlePieces.size());
    }

    @Test
    public void onlyACompletedAdAddsTheLevelsPoints() {
        prefs("Earning").edit().putInt("Total_Earning", 40).commit();
        // Difficulty 2 is worth 15 points, so the total may go from 40 to 55 only on COMPLETED.
        Jigsaw_Main_bg.difficulty = 2;
        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class,
                new Intent().putExtra("assetName", "circle.png")).setup().get();
        puzzle.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        puzzle.onUnityAdsFinish("video", UnityAds.FinishState.ERROR);
        assertEquals(40, prefs("Earning").getInt("Total_Earning", 0));
        puzzle.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        assertEquals(55, prefs("Earning").getInt("Total_Earning", 0));
    }
}
