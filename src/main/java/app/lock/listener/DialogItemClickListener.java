/*
 * Handles a dialog click by kind, casting the stored target and data to that kind's types. Kind 0
 * copies the chosen security question into the host activity's question field, clears and focuses
 * the answer, and dismisses the picker. Any other kind opens the store's subscription-management
 * page for the SKU held in data and dismisses the dialog.
 */
package app.lock.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;

import java.io.Serializable;
import java.util.ArrayList;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Payload for the chosen kind: the picker's item list for kind 0 and a SKU string for any
     * other kind.
     */
    public final Serializable data;

    public DialogItemClickListener(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.data = serializable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Serializable serializable = this.data;
        Object obj = this.target;
        switch (i2) {
            case 0:
                SecurityQuestionActivity.QuestionPickerDialog questionPickerDialog = (SecurityQuestionActivity.QuestionPickerDialog) obj;
                ArrayList arrayList = (ArrayList) serializable;
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) questionPickerDialog.getActivity();
                if (securityQuestionActivity != null) {
                    // i is the clicked row, so it must index the same list the dialog displayed.
                    String charSequence = ((ThinkDialogFragment.ListItem) arrayList.get(i)).text.toString();
                    securityQuestionActivity.questionView.setText(charSequence);
                    securityQuestionActivity.answerView.requestFocus();
                    // The answer is cleared so an answer typed for the previous question does not
                    // stay behind.
                    securityQuestionActivity.answerView.setText(null);
                }
                questionPickerDialog.dismiss();
                return;
            default:
                BaseLicenseUpgradeActivity baseLicenseUpgradeActivity = (BaseLicenseUpgradeActivity) obj;
                String str = (String) serializable;
                int i3 = BaseLicenseUpgradeActivity.DEFAULT_CODE;
                String packageName = baseLicenseUpgradeActivity.getPackageName();
                Intent intent = new Intent("android.intent.action.VIEW");
                // The subscriptions page address is built from the SKU and this app's package
                // name.
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + str + "&package=" + packageName));
                // The intent goes through the activity's result launcher, so the activity gets a
                // callback when the user comes back.
                baseLicenseUpgradeActivity.resultLauncher.launch(intent);
                dialogInterface.dismiss();
                return;
        }
    }
}
