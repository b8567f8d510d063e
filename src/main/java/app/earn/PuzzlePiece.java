package app.earn;

import android.content.Context;

import b.b.p.n;

public class PuzzlePiece extends n {

    public int targetLeft;
    public int targetTop;
    public int gridRow;
    public int gridColumn;
    public boolean movable;

    public PuzzlePiece(Context context) {
        super(context, null, 0);
        this.movable = true;
    }


}
