/*
 * Horizontal alignment choices, each tied to an integer type code: MIDDLE 0, LEFT 1, RIGHT 2.
 */
package app.editor;

public enum Alignment {
    LEFT(1),
    MIDDLE(0),
    RIGHT(2);

    private final int type;

    private Alignment(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
