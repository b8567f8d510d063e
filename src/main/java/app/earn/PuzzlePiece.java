/*
 * Jigsaw image view that remembers where it belongs: targetLeft and targetTop are the margins it
 * snaps to, and movable turns false once it is placed.
 */
package app.earn;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PuzzlePiece extends AppCompatImageView {

    public int targetLeft;
    public int targetTop;
    public int pieceWidth;
    public int pieceHeight;
    public boolean movable;

    public PuzzlePiece(Context context) {
        super(context, null, 0);
        this.movable = true;
    }


}
