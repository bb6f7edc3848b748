package hz;

import android.content.Intent;
import android.view.View;

import ora.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;

/** The start button of the photo compress welcome page: opens the photo picker in its place. */
public final class ScanStartClickListener implements View.OnClickListener {
    public final JalriViaWelcomeActivity activity;

    public final int kind;

    public ScanStartClickListener(JalriViaWelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, JalriViaSelectActivity.class));
        activity.finish();
    }
}
