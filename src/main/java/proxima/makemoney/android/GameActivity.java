/*
 * Runs a word-search round and keeps the player's points in the private "Earning" preferences.
 * onCreate takes one of two paths. It either loads random words from the database on a worker
 * thread and lays them out on the UI thread, or it rebuilds the same puzzle from the saved words,
 * placed words, found words and elapsed time. Both paths fill mGrid and mFilled through placeWord,
 * push them to the WSLayout board with updateBoard, and start a Handler task that redraws the
 * timer. The board sends each selection to onWordHighlighted, which matches it against mSolution
 * and grows mFound; resetBoard must run before any placeWord, and updateBoard after the last one.
 */
package proxima.makemoney.android;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import shared.common.util.prefs.PrefUtils;

import com.guruboy.earnextraincome.guide.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.unity3d.services.core.log.DeviceLog;

import app.word.search.model.Direction;
import app.word.search.model.PlacedWord;
import app.word.search.model.WordListAdapter;
import app.wordsearch.WordSearchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import proxima.makemoney.android.game.WSLayout;

/**
 * Game screen: builds a word-search puzzle from words in the database, times the player, and adds
 * 5 points to the "Total_Earning" preference when every placed word is found or when a Unity ad
 * is watched to the end.
 */
public class GameActivity extends Activity implements WSLayout.WordHighlightedListener, IUnityAdsListener {
    public WSLayout mBoard;
    /**
     * Defaults only; onCreate replaces both with the board's own column and row counts before the
     * grid arrays are sized.
     */
    public int mRows = 10;
    public int mColumns = 10;
    /**
     * Every word placed on the grid; onWordHighlighted matches selections against it, and the
     * round ends when mFound reaches the same size.
     */
    public Set<PlacedWord> mSolution = new HashSet<>();
    /**
     * Letters indexed [row][column]; cells that no word covers keep the filler letter written by
     * resetBoard.
     */
    public char mGrid[][];
    /**
     * Marks cells written by placeWord, so placement can tell a real letter from filler when it
     * checks clashes and shared letters.
     */
    public boolean mFilled[][];
    /**
     * Candidate words in shuffled order; a word can be left out of mSolution when no spot fits it.
     */
    public String[] mWords;
    /**
     * Random permutation of cell indices, where index = row * mColumns + column; placement scans
     * cells in this order, so a tie in score goes to whichever cell comes first here.
     */
    public int[] mCellOrder;
    /**
     * Shuffled in place once per word, so the array's order changes between placements even though
     * the field is final.
     */
    public final Direction[] DIRECTIONS = Direction.class.getEnumConstants();
    /**
     * Subset of mSolution already found; being a Set, finding a word a second time doesn't raise
     * its size.
     */
    public Set<PlacedWord> mFound = new HashSet<>();
    public WordListAdapter mWordListAdapter;
    public ProgressDialog mProgressDialog;
    public GridView mWordList;
    public RelativeLayout mWordListLabelGroup;

    /**
     * mSavedElapsed is time carried over from a saved state, mElapsed is the time since
     * mStartTime, and mTotalElapsed is their sum, which is shown and saved.
     */
    public long mStartTime = 0L, mElapsed = 0L, mSavedElapsed = 0L, mTotalElapsed = 0L;
    public TextView mTimerView;
    public Handler mHandler = new Handler();
    public Runnable mTimerTask = new Runnable() {
    public void run() {
        mElapsed = SystemClock.uptimeMillis() - mStartTime;
        mTotalElapsed = mSavedElapsed  + mElapsed;
        // All values are milliseconds; e.g. mTotalElapsed 83456 gives secs 83, minutes 1, seconds
        // 23 and millis 456, shown as 1:23:456.
        int secs = (int) (mTotalElapsed / 1000);
        minutes = secs / 60;
        seconds = secs % 60;
        millis = (int) (mTotalElapsed % 1000);

        mTimerView.setText(""+minutes+":"+
            String.format("%02d", seconds)+":"+
            String.format("%03d", millis));
        // Reposts itself with no delay while the board takes input, so the display updates on
        // every pass of the main message loop until the puzzle is finished.
        if (mBoard.isEnabled()) {
            mHandler.postDelayed(this, 0);
        }
    }
    };
    public int minutes;
    public int seconds;
    public int millis;
    public View checkmark;

    /**
     * Points total, read once in onCreate and written back to "Total_Earning" after each reward
     * and again in onDestroy.
     */
    public int totalEarning;
    public SharedPreferences prefs;
    /**
     * One editor is kept for the activity's life and reused for every write.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_game);
        mTimerView = (TextView) this.findViewById(R.id.timerValue);
        mWordListLabelGroup = (RelativeLayout) this.findViewById(R.id.word_list_label_group);
        mWordList = (GridView) this.findViewById(R.id.grd_word_list);
        checkmark = this.findViewById(R.id.checkmark);

        mBoard = (WSLayout) findViewById(R.id.game_board);
        // The grid size comes from the board, and both arrays are sized from these values before
        // any word is placed.
        mColumns = mBoard.getNumColumns();
        mRows = mBoard.getNumRows();
        mGrid = new char[mRows][mColumns];
        mFilled = new boolean[mRows][mColumns];

        prefs = this.getSharedPreferences("Earning", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        totalEarning = prefs.getInt("Total_Earning", 0);

        // Initializing Unity Ads
        UnityAds.addListener(this);
        // Ad callbacks arrive through this activity's IUnityAdsListener methods registered just
        // above; the initialization listener ignores both outcomes.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {}
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {}
        });

        // A state without saved words can't be rebuilt, so it is treated as no state and a fresh
        // puzzle is made.
        if (savedInstanceState != null && savedInstanceState.get("words") == null) {
            savedInstanceState = null;
        }
        if (savedInstanceState == null) {
            // new puzzle
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getResources().getString(R.string.please_wait));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            Runnable runnable = new Runnable() {
                public void run() {

                    // Get the list of words from the db
                    GameActivity.loadWords(GameActivity.this);
                    runOnUiThread(new Runnable() {
                        public void run() {
                          /* scramble cells */
                            mCellOrder = new int[mRows * mColumns];
                            // Cell indices start in order and are swapped from the end downwards,
                            // each with a random index j in 0..i-1; in a 10x10 grid the array
                            // holds 0..99.
                            Random rnd = new Random(System.currentTimeMillis());
                            for (int i = 0; i < mCellOrder.length; i++) {
                                mCellOrder[i] = i;
                            }
                            for (int i = mCellOrder.length - 1; i >= 1; i--) {
                                int j = rnd.nextInt(i);
                                int tmp = mCellOrder[i];
                                mCellOrder[i] = mCellOrder[j];
                                mCellOrder[j] = tmp;
                            }

                          /* scramble words */
                            for (int i = mWords.length - 1; i >= 1; i--) {
                                int j = rnd.nextInt(i);
                                String tmp = mWords[i];
                                mWords[i] = mWords[j];
                                mWords[j] = tmp;
                            }
                            // resetBoard fills blank cells with the first letter of mWords[0], so
                            // it must run after the shuffle: a restore reads the saved, shuffled words.
                            GameActivity.clearBoard(GameActivity.this);

                          /* place the words in the grid, one by one, finding the best spot in terms of
                          letters shared with other words */
                            for (String word : mWords) {
                            /* if the word is longer than the larger dimension of the grid,
                            it can't be placed. Skip it. */
                                if (word.length() > mColumns && word.length() > mRows) {
                                    continue;
                                }
                            /* each word gets a new random order of directions */
                                Random wordRnd = new Random();
                                for (int i = DIRECTIONS.length - 1; i >= 1; i--) {
                                    int j = wordRnd.nextInt(i);
                                    Direction tmp = DIRECTIONS[i];
                                    DIRECTIONS[i] = DIRECTIONS[j];
                                    DIRECTIONS[j] = tmp;
                                }

                                // bestScore starts at -1, so any clash-free spot beats it, even
                                // one sharing no letters (score 0). A word whose every spot
                                // clashes or lacks room keeps -1 and isn't placed, which also
                                // drops words that fit one dimension but find no room.
                                int bestScore = -1, bestX = -1, bestY = -1;
                                Direction bestDa = null;
                                // cell / mColumns gives the row and cell % mColumns gives the
                                // column; e.g. with 10 columns, cell 37 is row 3, column 7.
                                for (int cell : mCellOrder) {
                                    int r = cell / mColumns;
                                    int c = cell % mColumns;
                                    for (Direction da : DIRECTIONS) {
                                    /* see how far we can extend in the current direction before hitting the edge */
                                        int len = 0;
                                        // The room left is chosen by the direction's ordinal, so
                                        // these cases depend on the declaration order of
                                        // Direction; e.g. ordinal 0 at column 7 of 10 columns
                                        // gives len 3, so a four-letter word is passed over there.
                                        switch (da.ordinal()) {
                                            case 0:
                                                len = mColumns - c;
                                                break;
                                            case 1:
                                                len = Math.min(r, mColumns - c);
                                                break;
                                            case 2:
                                                len = r;
                                                break;
                                            case 3:
                                                len = Math.min(r, c);
                                                break;
                                            case 4:
                                                len = c;
                                                break;
                                            case 5:
                                                len = Math.min(mRows - r, c);
                                                break;
                                            case 6:
                                                len = mRows - r;
                                                break;
                                            case 7:
                                                len = Math.min(mRows - r, mColumns - c);
                                                break;
                                        }
                                        if (len < word.length()) {
                                        /* no room for the word in this direction. Bail. */
                                            continue;
                                        }
                                        int x = c;
                                        int y = r;
                                    /* the word can't go here if one of its letters clashes with a letter already on the board */
                                        boolean clash = false;
                                    /* compute a score based on how many letters the word shares with all the other
                                    words at this position */
                                        int score = 0;
                                        // Walks the word's cells from the start cell. An empty
                                        // cell or a matching letter is allowed, and each match on
                                        // a filled cell adds 1 to the score; any other letter ends
                                        // the walk as a clash.
                                        for (int i = 0; i < word.length(); i++) {
                                            char ch = word.charAt(i);
                                            if (!mFilled[y][x] || mGrid[y][x] == ch) {
                                                if (mFilled[y][x]) {
                                                /* the letters are the same. Increment the score */
                                                    score++;
                                                }
                                            } else {
                                                clash = true;
                                                break;
                                            }
                                            // Vertical and horizontal steps are separate tests, so
                                            // a diagonal direction moves both y and x for each
                                            // letter.
                                            if (da.up()) {
                                                y--;
                                            } else if (da.down()) {
                                                y++;
                                            }
                                            if (da.left()) {
                                                x--;
                                            } else if (da.right()) {
                                                x++;
                                            }
                                        }
                                        // A score of -1 can never beat bestScore, so a clashing
                                        // spot is never chosen.
                                        if (clash) {
                                            score = -1;
                                        }
                                        // The test is strictly greater, so on equal scores the
                                        // first cell and direction in the shuffled orders wins;
                                        // e.g. a spot crossing one matching letter (score 1) beats
                                        // every empty spot (score 0).
                                        if (score > bestScore) {
                                            bestScore = score;
                                            bestX = c;
                                            bestY = r;
                                            bestDa = da;
                                        }
                                    }
                                }
                                if (bestScore >= 0) {
                                /* place the word where it shares the most letters with all the other words */
                                    PlacedWord word1 = new PlacedWord(word, bestY, bestX, bestDa, GameActivity.this);
                                    placeWord(word1);
                                }
                            }
                            // The listener and the word list adapter are set up before the board
                            // is made visible; onWordHighlighted relies on mWordListAdapter.
                            mBoard.setOnWordHighlightedListener(GameActivity.this);
                            updateBoard();
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }

                            if (mWordListLabelGroup != null) {
                                mWordListLabelGroup.setVisibility(View.VISIBLE);
                            }
                            // The timer starts only once the puzzle is ready, so the time spent
                            // loading words isn't counted.
                            mStartTime = SystemClock.uptimeMillis();
                            mHandler.postDelayed(mTimerTask, 0);
                            mBoard.setVisibility(View.VISIBLE);

                            AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F) ;
                            alpha.setDuration(500) ;
                            mBoard.startAnimation(alpha);

                        }

                    });
                }
            };
            // onCreate returns at once while the dialog shows; the thread ends after handing the
            // board build to the UI thread.
            new Thread(runnable).start();


        } else {

            // we are coming from a saved state
            mWords = savedInstanceState.getStringArray("words");
            // Clears any previous cells and sets; the saved PlacedWords then go back at their
            // saved rows, columns and directions instead of being searched for again.
            resetBoard();
            for (PlacedWord pw : savedInstanceState.<PlacedWord>getParcelableArrayList("solution")) {
                placeWord(pw);
            }
            // Assigned after resetBoard, which empties mFound.
            mFound = new HashSet<>(savedInstanceState.<PlacedWord>getParcelableArrayList("found"));
            mWordList.setLayoutAnimation(null);
            mBoard.setOnWordHighlightedListener(GameActivity.this);
            updateBoard();
            mBoard.setVisibility(View.VISIBLE);
            // The timer goes on from the total it showed when the state was saved.
            mSavedElapsed = savedInstanceState.getLong("elapsed");
            mStartTime = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTimerTask, 0);

            if (mWordListLabelGroup != null) {
                mWordListLabelGroup.setVisibility(View.VISIBLE);
            }
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Fills gameActivity.mWords, on the calling thread, with the first column of up to N random
     * rows. N is the number-of-words preference (default "1000") and the table is named by the
     * language preference. A count that isn't a number makes Integer.parseInt throw
     * NumberFormatException; an empty table gives an empty array.
     */
    public static void loadWords(GameActivity gameActivity) {
        String wordsFromDb = PrefUtils.getString(gameActivity, gameActivity.getResources().getString(R.string.pref_key_num_words_to_select), "1000");
        WordSearchHelper wsh = new WordSearchHelper(gameActivity);
        wsh.database = wsh.getReadableDatabase();
        wsh.lastQuery = PrefUtils.getString(wsh.context, wsh.context.getResources().getString(R.string.pref_key_language), null);
        int wordCount = Integer.parseInt(wordsFromDb);
        // The table argument carries the ORDER BY and LIMIT clauses, so SQLite returns rows in
        // random order and at most wordCount of them; e.g. a setting of "15" gives at most 15
        // words.
        Cursor cursor = wsh.database.query(wsh.lastQuery + " Order BY RANDOM() LIMIT " + wordCount, new String[]{"*"},
                null, null, null, null, null);
        cursor.moveToFirst();
        String[] words = new String[cursor.getCount()];
        int k = 0;
        while (!cursor.isAfterLast()) {
            // Only column 0 of each row is read; the array is sized from getCount, so k stays
            // within its bounds.
            words[k] = cursor.getString(0);
            cursor.moveToNext();
            k++;
        }
        cursor.close();
        gameActivity.mWords = words;
        wsh.close();
    }

    /**
     * Lets the UI-thread Runnable call resetBoard on the given activity.
     */
    public static void clearBoard(GameActivity gameActivity) {
        gameActivity.resetBoard();
    }

    @Override
    public void onDestroy() {
        // Stores the current total once more as the activity goes away.
        prefsEditor.putInt("Total_Earning", totalEarning);
        prefsEditor.apply();
        // The timer task reposts itself while the board is enabled, so it is removed here to stop
        // it running after destroy.
        mHandler.removeCallbacks(mTimerTask);
        UnityAds.removeListener(this);
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves exactly what the restore path in onCreate reads: the placed words, the found ones,
        // the shuffled word array and the total elapsed milliseconds.
        outState.putParcelableArrayList("solution", new ArrayList<Parcelable>(mSolution));
        outState.putParcelableArrayList("found", new ArrayList<Parcelable>(mFound));
        outState.putStringArray("words", mWords);
        outState.putLong("elapsed", mTotalElapsed);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Keeps the screen on while this window shows, if the disable-screen-lock preference is
        // set.
        boolean disableScreenLock = PrefUtils.getBoolean(this, getResources().getString(R.string.pref_disable_screen_lock), false);
        if (disableScreenLock) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Dismisses the loading dialog if the activity stops while the puzzle is still being
        // built.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onWordHighlighted(List<Integer> positions) {
        // positions are cell indices (row * mColumns + column) along the selection; only its two
        // ends are compared with the words' start cells.
        int startPos = positions.get(0);
        int endPos = positions.get(positions.size() - 1);
        StringBuilder forwards = new StringBuilder();
        StringBuilder backwards = new StringBuilder();

        // Builds the selected letters in both directions so that a word selected from its last
        // letter back to its first still matches; e.g. selecting T, A, C gives forwards "TAC" and
        // backwards "CAT".
        for (int pos : positions) {
            int x = pos % mColumns;
            int y = pos / mColumns;
            char ch = mGrid[y][x];
            forwards.append(ch);
            backwards.insert(0, ch);
        }

        // A word matches only if it starts at one end of the selection and spells the letters
        // forwards or backwards exactly; the first match ends the search.
        for(PlacedWord pw : mSolution) {
            int wordStart = pw.row * mColumns + pw.col;
            if(wordStart == startPos || wordStart == endPos) {
                PlacedWord ret = null;

                // right answer?
                if (pw.word.equals(forwards.toString())) {
                    ret = pw;
                } else if (pw.word.equals(backwards.toString())) {
                    // reversed answer
                    ret = pw;
                }

                if (ret != null) {
                    // add returns false for a word already in mFound, so a repeat highlights it
                    // again but plays no sound.
                    boolean found = mFound.add(ret);
                    mBoard.highlightWord(ret);
                    mWordListAdapter.addWord(ret);
                    if (found) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.word_found);
                        // Each sound gets its own MediaPlayer, which is released when playback
                        // completes.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                player.release();
                            }
                        });
                        mediaPlayer.start();
                    }
                    break;
                }
            }
        }

        // Checked after every selection, matched or not, so the round ends as soon as the last
        // word is found; with no placed words, any selection ends it.
        if (mFound.size() == mSolution.size()) {
            // Lock screen orientation
            Display display = getWindowManager().getDefaultDisplay();
            int rotatation = display.getRotation();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;
            int width = size.x;
            // Requests the orientation the screen is in now, judged from the rotation and the
            // longer side; e.g. rotation 90 with width greater than height requests landscape,
            // while rotation 90 on a taller screen requests reverse portrait.
            switch (rotatation) {
                case Surface.ROTATION_90:

                    if (width > height) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    }
                    break;

                case Surface.ROTATION_180:

                    if (height > width) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);

                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                    break;

                case Surface.ROTATION_270:

                    if (width > height) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;

                default:

                    if (height > width) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
            }


            // Disabling the board also stops the timer, whose task reposts itself only while the
            // board is enabled.
            mBoard.setEnabled(false);
            mWordList.setEnabled(false);
            Toast.makeText(getApplicationContext(), "5 Points Added", Toast.LENGTH_SHORT).show();
            totalEarning = totalEarning + 5;
            prefsEditor.putInt("Total_Earning", totalEarning);
            prefsEditor.apply();

        }
    }

    /**
     * Copies mGrid to the board and rebuilds the word list from mSolution, sorted by PlacedWord's
     * natural order, marking those in mFound; the list reflects only words placed before this
     * call.
     */
    public final void updateBoard() {
        mBoard.populate(mGrid);

        ArrayList<PlacedWord> words = new ArrayList<>(mSolution);
        Collections.sort(words);
        mWordListAdapter = new WordListAdapter(this, words);
        mWordListAdapter.addAllWords(mFound);
        mWordList.setAdapter(mWordListAdapter);
    }

    /**
     * Writes the word's letters from its start cell, one step per letter in its direction, marks
     * those cells filled and records the word in mSolution. There are no bounds checks, so every
     * cell on the path must lie inside the grid; an overlapping letter simply overwrites the one
     * there.
     */
    public final void placeWord(PlacedWord pw) {
        int x = pw.col;
        int y = pw.row;
        String word = pw.word;
        Direction da = pw.direction;
        for (int i = 0; i < word.length(); i++) {
            char a = word.charAt(i);
            mGrid[y][x] = a;
            mFilled[y][x] = true;
            if (da.up()) {
                y--;
            } else if (da.down()) {
                y++;
            }
            if (da.left()) {
                x--;
            } else if (da.right()) {
                x++;
            }
        }
        mSolution.add(pw);
    }

    /**
     * Empties both sets and the board and clears mFilled, so placement sees no leftover letters;
     * the filler falls back to 'A' when mWords is null or empty.
     */
    public final void resetBoard() {
        mFound.clear();
        mSolution.clear();
        mBoard.reset();

        for (int r = 0; r < mFilled.length; r++) {
            for (int c = 0; c < mFilled[r].length; c++) {
                mFilled[r][c] = false;
            }
        }
        char ch = 'A';
        if (mWords != null && mWords.length > 0) {
            ch = mWords[0].charAt(0);
        }
        for (int r = 0; r < mGrid.length; r++) {
            for (int c = 0; c < mGrid[r].length; c++) {
                mGrid[r][c] = ch;
            }
        }
    }

    @Override
    public void onUnityAdsReady(String s) {
        // On each ready placement, commits player metadata with a fixed server id and mediation
        // metadata with ordinal 1.
        PlayerMetaData playerMetaData = new PlayerMetaData(this);
        playerMetaData.setServerId("sample-player");
        playerMetaData.commit();
        MediationMetaData mediationMetaData = new MediationMetaData(this);
        mediationMetaData.setOrdinal(1);
        mediationMetaData.commit();
    }

    @Override
    public void onUnityAdsStart(String s) {
        DeviceLog.debug("onUnityAdsStart: " + s);
    }


    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Only a COMPLETED finish pays; a skipped or failed ad returns here without points.
        if (finishState != UnityAds.FinishState.COMPLETED) {
            return;
        }
        // Same reward steps as finishing the puzzle, on the shared totalEarning field.
        Toast.makeText(getApplicationContext(), "5 Points Added", Toast.LENGTH_SHORT).show();
        totalEarning = totalEarning + 5;
        prefsEditor.putInt("Total_Earning", totalEarning);
        prefsEditor.apply();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
