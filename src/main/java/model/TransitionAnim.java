package model;

/**
 * The screen transitions ActivityNavigator.startActivityWithTransition picks from.
 */
public enum TransitionAnim {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    BOT_TO_TOP,
    NONE
}
