/*
 * Runs one of three click actions picked by the kind code: kind 0 returns the title bar to its
 * last title mode, kind 1 picks duration option 4 in a duration sheet, and any other value
 * switches a password field between masked and plain text. The target must match the type its kind
 * casts to.
 */
package app.ui.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import passwordinput.PasswordInputView;
import recentapp.duration.sheet.DurationSheet;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 ->
            {
                TitleBar targetView = (TitleBar) target;
                // Falls back to View mode when no earlier mode was recorded.
                TitleBar.TitleMode mode = targetView.lastMode;
                if (mode != null) {
                    targetView.setTitleMode(mode);
                } else {
                    targetView.setTitleMode(TitleBar.TitleMode.View);
                }
            }
            case 1 -> ((DurationSheet) target).onDurationSelected(4);
            default ->
            {
                PasswordInputView holder = (PasswordInputView) target;
                if (holder.passwordTextView != null) {
                    // The cursor position is read before the transformation changes and put back
                    // afterwards, so the cursor stays where it was.
                    int selectionEnd = holder.passwordTextView.getSelectionEnd();
                    if (holder.passwordTextView != null &&
                            holder.passwordTextView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.passwordTextView.setTransformationMethod(null);
                    } else {
                        holder.passwordTextView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd is -1 when there is no cursor, in which case nothing is
                    // restored.
                    if (selectionEnd >= 0) {
                        holder.passwordTextView.setSelection(selectionEnd);
                    }
                    // Runs after each switch, once the new transformation is in place.
                    holder.updateToggleState();
                }
            }
        }
    }
}
