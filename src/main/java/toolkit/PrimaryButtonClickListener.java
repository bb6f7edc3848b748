/*
 * Handles a tap on the home primary button by starting the junk scan preparation screen from the
 * home fragment and sending a click analytics event. The context is the one captured in
 * onCreateView and is used only to build the intent.
 */
package toolkit;

import android.content.Context;
import android.content.Intent;

import analytics.Analytics;

import ora.clean.ui.view.HomePrimaryButton;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;

public final class PrimaryButtonClickListener implements
    HomePrimaryButton.PrimaryButtonListener {
  public final HomeFragment fragment;
  public final Context context;

  public PrimaryButtonClickListener(final HomeFragment fragment, final Context context) {
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public final void onPrimaryButtonClick() {
    final var intent =
        new Intent(this.context, PrepareScanJunkActivity.class);
    this.fragment.startActivity(intent);
    Analytics.getInstance().sendEvent("CLK_HomePage_PrimaryButton", null);
  }
}
