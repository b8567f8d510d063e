/*
 * Lists the eight board directions, each as flags for its vertical and horizontal step. A diagonal
 * sets one flag of each kind, a straight direction just one.
 */
package app.word.search.model;

/**
 * The eight directions a word can run on the board. GameActivity's placement switch reads the
 * declaration order.
 */
public enum Direction {
    /**
     * PlacedWord parcels a direction by its ordinal, so reordering these constants changes what
     * saved parcels read back.
     */
    RIGHT(false, false, false, true),
    UP_RIGHT(true, false, false, true),
    UP(true, false, false, false),
    UP_LEFT(true, false, true, false),
    LEFT(false, false, true, false),
    DOWN_LEFT(false, true, true, false),
    DOWN(false, true, false, false),
    DOWN_RIGHT(false, true, false, true);

    private final boolean up;
    private final boolean down;
    private final boolean left;
    private final boolean right;

    Direction(boolean up, boolean down, boolean left, boolean right) {
        this.up = up;
        this.down = down;
        this.left = left;
        this.right = right;
    }

    public boolean up() {
        return up;
    }

    public boolean down() {
        return down;
    }

    public boolean left() {
        return left;
    }

    public boolean right() {
        return right;
    }
}
