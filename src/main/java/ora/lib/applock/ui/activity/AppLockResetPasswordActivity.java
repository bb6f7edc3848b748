/*
 * Asks the user to answer the saved security question so the password can be reset. onCreate reads
 * "security_question" from the "app_lock" preferences and shows it, keeps the answer field and
 * attaches a confirm listener that receives this activity. It extends AppBaseActivity rather than
 * the secure base, so it has no lock-on-return check.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import app.renlalin.ui.BackClickListener;

import app.lock.listener.SecurityAnswerVerifyClickListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

public class AppLockResetPasswordActivity extends AppBaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate assigns it; the confirm listener is given this activity and can read the
     * answer through it.
     */
    public EditText answerEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_applock_reset_password);
        TitleBar.Configure configure = ((TitleBar)this.findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_reset_password);
        configure.setBackClickListener(new BackClickListener(this, 1));
        configure.apply();
        String question = null;
        TextView questionView = this.findViewById(R.id.tv_question);
        SharedPreferences preferences = this.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (preferences != null) {
            question = preferences.getString("security_question", null);
        }

        // When the preferences object or the stored question is missing, question stays null and
        // TextView shows empty text.
        questionView.setText(question);
        this.answerEditText = this.findViewById(R.id.et_answer);
        this.findViewById(R.id.btn_confirm).setOnClickListener(new SecurityAnswerVerifyClickListener(this));
    }

}
