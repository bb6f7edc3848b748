package click;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import ora.lib.main.ui.activity.AgreementActivity;

/**
 * Records that the user agreed to the privacy policy and closes the agreement page.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final AgreementActivity activity;
    public final int kind;

    public AgreeClickListener(AgreementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = activity.getSharedPreferences("main", Activity.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean("is_agreement_agreed", true).apply();
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
