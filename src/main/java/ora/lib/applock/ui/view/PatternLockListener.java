package ora.lib.applock.ui.view;

import java.util.ArrayList;

/**
 * Told by a PatternLockViewFixed when drawing starts, when a pattern is finished and when it is
 * cleared.
 */
public interface PatternLockListener {

    void onPatternStart();

    /** The dots of the finished pattern, as PatternLockViewFixed.Dot in drawing order. */
    void onPatternComplete(ArrayList list);

    void onPatternCleared();
}
