/*
 * Flips the agreement checkbox on each click and keeps the continue button's enabled state equal
 * to the new checked state. As a result, continue can be pressed only while the box is checked.
 */
package app.ui.callback;

import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import ora.lib.common.ui.view.ImageCheckBox;

public final class AgreementCheckToggleListener implements View.OnClickListener
{
    public final AntivirusAgreementActivity activity;

    public AgreementCheckToggleListener(AntivirusAgreementActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        AntivirusAgreementActivity target = activity;
        ImageCheckBox checkBox = target.checkBox;
        // Reads the current state before changing it. A checked box becomes unchecked and disables
        // continue, and the reverse also holds.
        if (checkBox.checked)
        {
            checkBox.setChecked(false);
            target.continueButton.setEnabled(false);
        }
        else
        {
            checkBox.setChecked(true);
            target.continueButton.setEnabled(true);
        }
    }
}
