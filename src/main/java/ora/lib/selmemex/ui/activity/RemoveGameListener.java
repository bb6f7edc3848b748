/*
 * Empty marker class. RemoveGameActivity keeps one instance and hands it to the grid adapter.
 */
package ora.lib.selmemex.ui.activity;

public final class RemoveGameListener {
}
