package listeners;

import android.view.View;

import ora.clean.ui.view.HomePrimaryButton;

/** A tap on the home primary button's outer part: the button's listener is told. */
public final class OuterClickListener implements View.OnClickListener {

    public final HomePrimaryButton button;
    public final int kind;

    public OuterClickListener(HomePrimaryButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomePrimaryButton.PrimaryButtonListener listener = button.listener;
        if (listener != null) {
            listener.onPrimaryButtonClick();
        }
    }
}
