/*
 * Agreement screen for the scan engine: it shows the agreement text, a close button, an
 * acknowledgement checkbox and a continue button, and it swallows the system back gesture so the
 * user leaves only through the on-screen controls.
 */
package ora.lib.antivirus.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import clicks.CloseButtonClickListener;

import app.ui.callback.AgreementCheckToggleListener;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.view.ImageCheckBox;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

public class AntivirusAgreementActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public final AgreementCheckToggleListener clickListener = new AgreementCheckToggleListener(this);
    public ImageCheckBox checkBox;
    public Button continueButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_agreement);
        TextView agreementTextView = findViewById(R.id.tv_agreement);
        // The app name fills two placeholders in the agreement string, so the same name is passed
        // twice.
        String message = getString(
                R.string.trustlook_agreement,
                getString(io.bidmachine.R.string.app_name),
                getString(io.bidmachine.R.string.app_name));
        agreementTextView.setText(message);

        findViewById(R.id.btn_close).setOnClickListener(new CloseButtonClickListener(this, 1));
        checkBox = findViewById(R.id.v_check_box);
        checkBox.setOnClickListener(clickListener);
        // The checkbox and its label share one listener, so tapping either one acts on the same
        // state.
        findViewById(R.id.tv_acknowledge).setOnClickListener(clickListener);
        // The box starts checked, so the user can continue without tapping it first.
        checkBox.setChecked(true);

        continueButton = findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 1));

        // This callback is enabled and its handler does nothing, so back presses are consumed
        // instead of closing the screen.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
    }
}
