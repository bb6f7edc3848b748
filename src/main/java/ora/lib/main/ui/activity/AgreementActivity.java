/*
 * Shows the agreement screen, with an agree button and a tip line in which the bracketed part of a
 * string resource becomes a tappable link in the light text color. Bracket positions are found
 * before the brackets are stripped, and the end index is adjusted to match the stripped text. If
 * no usable bracket pair exists, the text is shown as is.
 */
package ora.lib.main.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ora.lib.common.ui.activity.AppBaseActivity;
import click.AgreeClickListener;
import link.LinkConstants;
import link.LinkSpan;
import policy.PrivacyPolicyClickListener;
import presenter.BasePresenter;
import target.LinkTarget;

import storage.manager.ora.R;

public class AgreementActivity extends AppBaseActivity<BasePresenter> {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        View agreementButton = this.findViewById(R.id.btn_agree);
        agreementButton.setOnClickListener(new AgreeClickListener(this, 23));

        TextView agreementPolicyTextView = this.findViewById(R.id.tv_agree_to_privacy_policy);
        String tipText = getString(R.string.continue_to_agree_privacy_policy);
        int textColor = ContextCompat.getColor(this, R.color.text_light);
        PrivacyPolicyClickListener policyListener = new PrivacyPolicyClickListener(this, 29);
        LinkTarget linkTarget = LinkConstants.linkTarget;
        // The text between "[" and "]" becomes the clickable link once the brackets are removed.
        int startIndex = tipText.indexOf("[");
        // The minus one allows for the "[" removed before "]", so the exclusive span end falls
        // just past the link: in "Agree to [Privacy Policy]" the brackets sit at 9 and 24, giving
        // 9..23, which is exactly "Privacy Policy" in the stripped text.
        int endIndex = tipText.indexOf("]") - 1;
        // A missing "[" or an empty pair such as "[]" (where the end equals the start) shows the
        // unstyled text, brackets included.
        if (startIndex < 0 || endIndex <= startIndex) {
            agreementPolicyTextView.setText(tipText);
            return;
        }
        // Every bracket is removed, so the indices above match the stripped text only when it
        // holds one bracket pair.
        tipText = tipText.replace("[", "");
        tipText = tipText.replace("]", "");
        SpannableString spannableString = new SpannableString(tipText);
        spannableString.setSpan(new LinkSpan(policyListener, spannableString, textColor), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets taps reach the span's listener, and the transparent highlight
        // hides the press tint.
        agreementPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementPolicyTextView.setText(spannableString);
        agreementPolicyTextView.setHighlightColor(Color.TRANSPARENT);
    }
}
