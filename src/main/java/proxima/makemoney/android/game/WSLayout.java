/*
 * Draws a letter grid as square cells centred in the view and turns straight finger drags into
 * lists of cell indices for a listener. populate supplies the letters, and nothing is drawn or
 * touchable before it. highlightWord adds a found word, which onDraw then strokes as a thick
 * rounded line under the letters. The drag in progress lives in the start/end cell fields: the
 * touch handler writes them, onDraw previews them in grey, and they are cleared before the
 * listener hears the result. Found words and the enabled flag are saved and restored across
 * recreation.
 */
package proxima.makemoney.android.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.guruboy.earnextraincome.guide.R;

import app.word.search.model.PlacedWord;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter grid. The size comes from the layout attributes numRows and numColumns (no
 * namespace, default 10). A straight drag (horizontal, vertical or diagonal) from one letter to
 * another reports its cells, encoded as row * columns + column, from the start cell to the end
 * cell. Found words stay highlighted in the colour stored under pref_key_highlight_color.
 */
public class WSLayout extends View {

    /** Highlight colour used until the settings store one: the default in res/xml/settings.xml. */
    public static final int DEFAULT_HIGHLIGHT_COLOR = 0x8000FF00;
    /**
     * Translucent grey for the drag preview; it is painted after the found-word marks, so it lies
     * over them but under the letters.
     */
    public static final int SELECTION_COLOR = 0x60808080;

    /**
     * Receives the cells of a finished straight drag, ordered from the touched cell to the
     * released one and always at least two long.
     */
    public interface WordHighlightedListener {
        void onWordHighlighted(List<Integer> positions);
    }

    /**
     * Fixed at construction; measuring, cell size, touch bounds and the row * numColumns + column
     * index all depend on these, not on the grid array's size.
     */
    public int numRows;
    public int numColumns;
    /**
     * Null until populate; drawing returns early and touches are refused while it is null.
     */
    public char[][] grid;
    /** Found words, drawn highlighted. */
    public List<PlacedWord> highlighted = new ArrayList<>();
    /**
     * May stay null, in which case finished drags are dropped silently.
     */
    public WordHighlightedListener listener;
    /** Cells of the drag in progress, -1 when none. */
    public int startRow = -1, startCol = -1, endRow = -1, endCol = -1;

    /**
     * Centre alignment lets onDraw pass each cell's horizontal middle as the text x.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its width and colour are set again on every onDraw, so only style and cap are fixed here.
     */
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A null namespace reads the unprefixed attribute from the layout XML.
        numRows = attrs.getAttributeIntValue(null, "numRows", 10);
        numColumns = attrs.getAttributeIntValue(null, "numColumns", 10);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getNumRows() {
        return numRows;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setOnWordHighlightedListener(WordHighlightedListener listener) {
        this.listener = listener;
    }

    public void populate(char[][] grid) {
        this.grid = grid;
        invalidate();
    }

    /** Clears the highlighted words and the drag in progress. */
    public void reset() {
        highlighted.clear();
        startRow = startCol = endRow = endCol = -1;
        invalidate();
    }

    /** Keeps the word highlighted. */
    public void highlightWord(PlacedWord word) {
        // contains relies on PlacedWord's equals, so the same word found twice is drawn once.
        if (!highlighted.contains(word)) {
            highlighted.add(word);
        }
        invalidate();
    }

    /** The found words stay highlighted, and a finished board disabled, when the activity is recreated. */
    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's state is nested under "view" so onRestoreInstanceState can hand it back
        // unchanged.
        Bundle state = new Bundle();
        state.putParcelable("view", super.onSaveInstanceState());
        // Copied into an ArrayList because the field is typed as List and the Bundle call needs an
        // ArrayList.
        state.putParcelableArrayList("highlighted", new ArrayList<>(highlighted));
        state.putBoolean("enabled", isEnabled());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        // Without PlacedWord's class loader the restored list could not be unmarshalled.
        bundle.setClassLoader(PlacedWord.class.getClassLoader());
        super.onRestoreInstanceState(bundle.getParcelable("view"));
        // Replaces the list outright, so words highlighted before the restore are discarded.
        highlighted = bundle.getParcelableArrayList("highlighted");
        setEnabled(bundle.getBoolean("enabled"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width to keep cells square: width 1000 with 12 rows and 10 columns asks
        // for 1200; an AT_MOST of 900 cuts it to 900, and an EXACTLY height always wins.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * numRows / numColumns;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                || (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                && MeasureSpec.getSize(heightMeasureSpec) < height)) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    private float cellSize() {
        // The smaller ratio lets the whole grid fit both ways: 1000 by 900 with 10 columns and 12
        // rows gives min(100, 75) = 75.
        return Math.min((float) getWidth() / numColumns, (float) getHeight() / numRows);
    }

    private float gridLeft() {
        // Spare width is split evenly: (1000 - 75 * 10) / 2 = 125 px on each side.
        return (getWidth() - cellSize() * numColumns) / 2;
    }

    private float gridTop() {
        return (getHeight() - cellSize() * numRows) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (grid == null) {
            return;
        }
        float cell = cellSize();
        // At 80% of a cell, marks on neighbouring rows leave a gap between them.
        markPaint.setStrokeWidth(cell * 0.8f);
        // The colour is read from preferences on every draw, so a change made in settings shows on
        // the next redraw.
        markPaint.setColor(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getInt(getResources().getString(R.string.pref_key_highlight_color), DEFAULT_HIGHLIGHT_COLOR));
        for (PlacedWord word : highlighted) {
            // A word of n letters spans n - 1 steps; a 5-letter word from (6, 3) going up and
            // right ends at (2, 7).
            int len = word.word.length() - 1;
            int toRow = word.row + (word.direction.up() ? -len : word.direction.down() ? len : 0);
            int toCol = word.col + (word.direction.left() ? -len : word.direction.right() ? len : 0);
            drawMark(canvas, word.row, word.col, toRow, toCol);
        }
        // A crooked drag shows no preview until the finger returns to a straight line.
        if (startRow >= 0 && isStraight()) {
            markPaint.setColor(SELECTION_COLOR);
            drawMark(canvas, startRow, startCol, endRow, endCol);
        }
        textPaint.setTextSize(cell * 0.6f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this shifts the baseline until the text's vertical middle sits at
        // the cell's middle.
        float baseline = cell / 2 - (metrics.ascent + metrics.descent) / 2;
        // Bounded by both the declared size and the array, so a grid of another size neither
        // overflows nor fails.
        for (int r = 0; r < numRows && r < grid.length; r++) {
            for (int c = 0; c < numColumns && c < grid[r].length; c++) {
                canvas.drawText(String.valueOf(grid[r][c]), gridLeft() + c * cell + cell / 2,
                        gridTop() + r * cell + baseline, textPaint);
            }
        }
    }

    private void drawMark(Canvas canvas, int fromRow, int fromCol, int toRow, int toCol) {
        float cell = cellSize();
        // Runs centre to centre; the round cap makes a one-cell word a dot and extends longer
        // marks past their end letters.
        canvas.drawLine(gridLeft() + fromCol * cell + cell / 2, gridTop() + fromRow * cell + cell / 2,
                gridLeft() + toCol * cell + cell / 2, gridTop() + toRow * cell + cell / 2, markPaint);
    }

    /** True when the drag runs along a row, a column or a diagonal. */
    private boolean isStraight() {
        // A single cell (dr = dc = 0) counts as straight; dr = 3, dc = -3 is a diagonal; dr = 2,
        // dc = 1 is not.
        int dr = endRow - startRow;
        int dc = endCol - startCol;
        return dr == 0 || dc == 0 || Math.abs(dr) == Math.abs(dc);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views while the board is disabled or empty.
        if (!isEnabled() || grid == null) {
            return false;
        }
        float cell = cellSize();
        // floor instead of a cast, so a touch half a cell left of the grid maps to -1 and is
        // outside, not to column 0.
        int col = (int) Math.floor((event.getX() - gridLeft()) / cell);
        int row = (int) Math.floor((event.getY() - gridTop()) / cell);
        boolean inside = row >= 0 && row < numRows && col >= 0 && col < numColumns;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Refusing the down event means no further events of this gesture arrive here.
                if (!inside) {
                    return false;
                }
                startRow = endRow = row;
                startCol = endCol = col;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves outside the grid keep the last cell that was inside.
                if (inside && startRow >= 0) {
                    endRow = row;
                    endCol = col;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (inside && startRow >= 0) {
                    endRow = row;
                    endCol = col;
                }
                List<Integer> positions = new ArrayList<>();
                // Taps on a single cell and crooked drags give an empty list and no callback.
                if (startRow >= 0 && isStraight() && (endRow != startRow || endCol != startCol)) {
                    // Start (1, 1) to end (4, 4) with 10 columns: steps 3, dr = dc = 1, giving 11,
                    // 22, 33, 44.
                    int steps = Math.max(Math.abs(endRow - startRow), Math.abs(endCol - startCol));
                    int dr = Integer.signum(endRow - startRow);
                    int dc = Integer.signum(endCol - startCol);
                    for (int i = 0; i <= steps; i++) {
                        positions.add((startRow + i * dr) * numColumns + startCol + i * dc);
                    }
                }
                // Cleared before the callback, so a listener that calls highlightWord draws no
                // leftover preview.
                startRow = startCol = endRow = endCol = -1;
                invalidate();
                if (!positions.isEmpty() && listener != null) {
                    listener.onWordHighlighted(positions);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without being reported.
                startRow = startCol = endRow = endCol = -1;
                invalidate();
                return true;
        }
        return true;
    }
}
