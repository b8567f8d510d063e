/*
 * Describes one word on the word-search board and lets it be passed between components as a
 * Parcelable. Equality and hashing use all four fields, so a set of found words matches only the
 * exact placement. Ordering uses the word alone.
 */
package app.word.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import proxima.makemoney.android.GameActivity;

/**
 * A word written on the board: its first letter at (row, col), the rest following direction.
 * Equal by value, ordered alphabetically by word.
 */
public class PlacedWord implements Parcelable, Comparable<PlacedWord> {

    public String word;
    public int row;
    public int col;
    public Direction direction;

    public PlacedWord(String word, int row, int col, Direction direction, GameActivity activity) {
        this.word = word;
        this.row = row;
        this.col = col;
        this.direction = direction;
    }

    public static final Parcelable.Creator<PlacedWord> CREATOR = new Parcelable.Creator<PlacedWord>() {
        @Override
        public PlacedWord createFromParcel(Parcel in) {
            // Fields are read in the order writeToParcel writes them: word, row, col, then the
            // direction's ordinal.
            return new PlacedWord(in.readString(), in.readInt(), in.readInt(),
                    Direction.values()[in.readInt()], null);
        }

        @Override
        public PlacedWord[] newArray(int size) {
            return new PlacedWord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeInt(row);
        dest.writeInt(col);
        // The ordinal must still index Direction.values() when the parcel is read back.
        dest.writeInt(direction.ordinal());
    }

    @Override
    public int compareTo(PlacedWord other) {
        // Only the word counts, so two placements of the same word compare as 0 while equals tells
        // them apart.
        return word.compareTo(other.word);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlacedWord)) {
            return false;
        }
        PlacedWord other = (PlacedWord) o;
        return row == other.row && col == other.col && direction == other.direction
                && word.equals(other.word);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals uses, so equal words hash alike.
        return ((word.hashCode() * 31 + row) * 31 + col) * 31 + direction.ordinal();
    }
}
