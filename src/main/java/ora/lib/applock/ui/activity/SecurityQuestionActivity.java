/*
 * Screen for setting the security question and answer used with the app lock. onCreate fills the
 * question from the stored security_question preference or the first built-in question. It fills
 * the answer field from the decrypted stored answer. QuestionPickerDialog lists the built-in
 * questions with the one currently displayed marked checked. The intent_is_init_app_lock extra,
 * sent by the setup screens, switches on setup mode, which shows the skip link.
 */
package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.impl.mediation.debugger.ui.testmode.FinishOrCleanJunkClickListener;
import com.applovin.impl.mediation.debugger.ui.testmode.OpenJunkScanFinishOrCleanClickListener;
import com.welvelix.common.ui.view.TitleBar;

import crypto.CryptoUtils;

import java.util.ArrayList;

import app.lock.listener.AppBaseActionClickListener;
import app.lock.listener.DialogItemClickListener;

import lockcore.PasswordVerifier;

import mvp.Presenter;

import storage.manager.ora.R;

public class SecurityQuestionActivity extends AppLockSecureBaseActivity<Presenter> {
    public static final int DEFAULT_VALUE = 0;
    public TextView questionView;
    public EditText answerView;
    /**
     * True only when opened with the setup extra. It defaults to false, for example when the list
     * presenter opens this screen.
     */
    public boolean isInitMode;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_applock_security_question);
        this.isInitMode = this.getIntent().getBooleanExtra("intent_is_init_app_lock", false);
        final TitleBar.Configure configure = ((TitleBar) this.findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.d(R.string.title_set_security_question);
        configure.f(new OpenJunkScanFinishOrCleanClickListener(this, 2));
        configure.a();
        this.findViewById(R.id.v_question).setOnClickListener(new AppBaseActionClickListener(this, 0));
        this.questionView = this.findViewById(R.id.tv_question);
        final SharedPreferences sharedPreferences = this.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        String savedQuestion;
        if (sharedPreferences == null) {
            savedQuestion = null;
        } else {
            savedQuestion = sharedPreferences.getString("security_question", null);
        }
        String s;
        // No saved question falls back to index 0 of retrieve_pwd_questions, so the view always
        // shows some question text.
        if (savedQuestion == null) {
            s = this.getResources().getStringArray(R.array.retrieve_pwd_questions)[0];
        } else {
            s = savedQuestion;
        }
        this.questionView.setText(s);
        this.answerView = this.findViewById(R.id.et_answer);
        final SharedPreferences answerPreferences = this.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        String encryptedAnswer;
        if (answerPreferences == null) {
            encryptedAnswer = null;
        } else {
            encryptedAnswer = answerPreferences.getString("encrypted_security_answer", null);
        }
        String answer;
        // Only a non-empty stored value is decrypted with PasswordVerifier.answerKey. Otherwise
        // the field is set to null, leaving it empty.
        if (!TextUtils.isEmpty(encryptedAnswer)) {
            answer = CryptoUtils.decrypt(PasswordVerifier.answerKey, encryptedAnswer);
        } else {
            answer = null;
        }
        this.answerView.setText(answer);
        this.findViewById(R.id.btn_save)
                .setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 2));
        final TextView textView = this.findViewById(R.id.tv_skip);
        textView.setOnClickListener(new FinishOrCleanJunkClickListener(this, 2));
        // The skip link becomes visible only during initial setup. Otherwise
        // it keeps its layout visibility.
        if (this.isInitMode) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be shown from a SecurityQuestionActivity, since onCreateDialog casts getActivity() to
     * read its questionView.
     */
    public static class QuestionPickerDialog extends com.welvelix.common.ui.dialog.c_2.c_3<SecurityQuestionActivity> {
        @Override
        public final Dialog onCreateDialog(final Bundle bundle) {
            final Context context = this.getContext();
            final String[] stringArray = context.getResources().getStringArray(R.array.retrieve_pwd_questions);
            final String current = ((SecurityQuestionActivity) this.getActivity()).questionView.getText().toString();
            final ArrayList list = new ArrayList(stringArray.length);
            // n is the item's position in the question array and is passed as the item's first
            // constructor argument.
            int n = 0;
            for (final String s : stringArray) {
                final com.welvelix.common.ui.dialog.c_2.e_2 item = new com.welvelix.common.ui.dialog.c_2.e_2(n, s);
                boolean c = true;
                // Items whose text equals the displayed question are checked. With three questions
                // and the second showing, only item 1 is checked. A saved question matching no
                // array entry leaves all items unchecked.
                if (!s.equals(current)) {
                    c = false;
                }
                item.checked = c;
                list.add(item);
                ++n;
            }
            final com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(this.getContext());
            builder.g(R.string.question);
            // The click listener is built with this same item list.
            final DialogItemClickListener itemClickListener = new DialogItemClickListener(this, list, 0);
            builder.w = list;
            builder.x = itemClickListener;
            return builder.a();
        }
    }
}
