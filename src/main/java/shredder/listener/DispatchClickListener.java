/*
 * Handles a view click with behaviour chosen by an action code: code 0 opens the file shredder's
 * document picker and logs a start event, and any other code dismisses the game shortcut
 * suggestion dialog.
 */
package shredder.listener;

import android.app.Activity;
import android.view.View;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

import tracking.Analytics;

public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                FileShredderMainActivity activity = (FileShredderMainActivity) target;
                activity.openDocumentPicker();
                Analytics.getInstance().sendEvent("ACT_FileShredderStartToUse", null);
                break;
            }
            default: {
                SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment fragment = (SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment) target;
                Activity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, so a late click neither
                // dismisses nor finishes anything.
                if (activity != null) {
                    fragment.dismissSafely(fragment.getActivity());
                    // When shouldFinishIfCancel is set, the host activity is finished after the
                    // dismiss, so one click closes both the dialog and its screen.
                    if (fragment.shouldFinishIfCancel) {
                        activity.finish();
                    }
                }
                break;
            }
        }
    }
}
