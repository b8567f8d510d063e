/*
 * Drags puzzle pieces by their layout margins and snaps a piece into place when it is dropped near
 * its target. On press it records the finger's offset from the piece's top-left corner and raises
 * the piece, and on move it keeps that offset. On release within a tenth of the piece's diagonal
 * of the target, it fixes the piece, sends it to the back and checks whether every piece in
 * activity.puzzlePieces is placed. A finished puzzle adds 10, 15 or 20 points by
 * Jigsaw_Main_bg.difficulty and saves the total.
 */
package app.earn;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Iterator;

import proxima.makemoney.android.Jigsaw_Main_bg;
import proxima.makemoney.android.PuzzleActivity;

public class PuzzleTouchListener implements View.OnTouchListener
{
    public float touchOffsetX;
    public float touchOffsetY;

    public PuzzleActivity activity;
    public PuzzleTouchListener(PuzzleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        final float rawX = event.getRawX();
        final float rawY = event.getRawY();
        // Snap tolerance is a tenth of the diagonal: a 300x400 piece has a 500 pixel diagonal, so
        // it snaps when its left and top margins are both within 50 pixels of the target.
        double diagonal = Math.sqrt(Math.pow(view.getWidth(), 2) + Math.pow(view.getHeight(), 2)) / 10.0D;
        PuzzlePiece piece = (PuzzlePiece)view;
        if (!piece.movable) {
            // Placed pieces still consume touches, so they can never be dragged again.
            return true;
        } else {
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
            switch(event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Keeping the offset stops the piece from jumping to put its corner under the
                    // finger during the drag.
                    this.touchOffsetX = rawX - lParams.leftMargin;
                    this.touchOffsetY = rawY - lParams.topMargin;
                    piece.bringToFront();
                    break;
                case MotionEvent.ACTION_UP:
                    int xDiff = StrictMath.abs(piece.targetLeft - lParams.leftMargin);
                    int yDiff = StrictMath.abs(piece.targetTop - lParams.topMargin);
                    if (xDiff > diagonal || yDiff > diagonal) {
                        break;
                    }

                    lParams.leftMargin = piece.targetLeft;
                    lParams.topMargin = piece.targetTop;
                    piece.setLayoutParams(lParams);
                    piece.movable = false;
                    ViewGroup parent = (ViewGroup)piece.getParent();
                    if (parent != null) {
                        parent.removeView(piece);
                        // Moving the placed piece to index 0 draws it beneath the loose pieces, so
                        // they stay on top and can still be grabbed.
                        parent.addView(piece, 0);
                    }

                    boolean isFinished = true;
                    Iterator<PuzzlePiece> iterator = activity.puzzlePieces.iterator();

                    while(iterator.hasNext()) {
                        PuzzlePiece each = iterator.next();
                        if (each.movable) {
                            isFinished = false;
                            break;
                        }
                    }

                    // Only the drop that places the last piece gets here; a difficulty outside 1
                    // to 3 adds nothing, but the total is still saved.
                    if (isFinished){
                        if(Jigsaw_Main_bg.difficulty == 1){
                            Toast.makeText(activity.getApplicationContext(), "10 Points Added", Toast.LENGTH_SHORT).show();
                            activity.totalEarning += 10;
                        }
                        if(Jigsaw_Main_bg.difficulty == 2){
                            Toast.makeText(activity.getApplicationContext(), "15 Points Added", Toast.LENGTH_SHORT).show();
                            activity.totalEarning += 15;
                        }
                        if(Jigsaw_Main_bg.difficulty == 3){
                            Toast.makeText(activity.getApplicationContext(), "20 Points Added", Toast.LENGTH_SHORT).show();
                            activity.totalEarning += 20;
                        }
                        activity.prefsEditor.putInt("Total_Earning", activity.totalEarning);
                        activity.prefsEditor.apply();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    lParams.leftMargin = (int)(rawX - this.touchOffsetX);
                    lParams.topMargin = (int)(rawY - this.touchOffsetY);
                    view.setLayoutParams(lParams);
            }

            return true;
        }
    }
}
