/*
 * Ignores the result when a LoadTask finishes.
 */
package ora.lib.clipboardmanager.ui.activity;

public final class NoOpCallback implements cliptasks.LoadTask.Callback {
    @Override
    public final void onLoadFinished(boolean result) {

    }
}
