/*
 * Handles primary button clicks on three themed screens. Id 0 starts a virus pattern update
 * through the presenter. Id 1 opens a confirm dialog for deleting the selected junk messages,
 * carrying their count and total size. Any other id shows the sale screen's exit-discount dialog.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import analytics.Analytics;
import ora.lib.antivirus.ui.presenter.VirusPatternUpdatePresenter;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.main.ui.activity.ChristmasSaleActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

public final class ThemedActivityClickListener implements View.OnClickListener
{
	public final int actionId;
	/**
	 * Cast in onClick to the screen type for the selected id. Any id other than 0 or 1 expects
	 * ChristmasSaleActivity.
	 */
	public final ThemedBaseActivity activity;

	public ThemedActivityClickListener(ThemedBaseActivity activity, int actionId)
	{
		this.actionId = actionId;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		int id = actionId;
		ThemedBaseActivity target = activity;
		switch (id)
		{
			case 0:
			{
				PresentableBaseActivity activity = (VirusPatternUpdateActivity) target;
				int defaultInt = VirusPatternUpdateActivity.DEFAULT_INT;
				((VirusPatternUpdatePresenter) activity.presenterHolder.getPresenter()).startUpdate();
				return;
			}
			case 1:
			{
				WhatsAppCleanerJunkMessageActivity activity = (WhatsAppCleanerJunkMessageActivity) target;
				// The count comes from whichever adapter is on screen, grid or list, so it matches
				// what the user sees selected.
				int count = activity.showingGrid ? activity.gridAdapter.getSelectedItems().size() : activity.listAdapter.getSelectedItems().size();
				// Byte total is read from the activity field, not computed from the adapter here.
				long size = activity.selectedSize;
				WhatsAppCleanerJunkMessageActivity.ConfirmCleanFilesDialogFragment dialog = new WhatsAppCleanerJunkMessageActivity.ConfirmCleanFilesDialogFragment();
				Bundle bundle = new Bundle();
				// The dialog reads its arguments under the keys "count" and "size".
				bundle.putInt("count", count);
				bundle.putLong("size", size);
				dialog.setArguments(bundle);
				dialog.showSafely(activity, "ConfirmCleanFilesDialogFragment");
				Analytics.getInstance().sendEvent("click_clean_in_whatsapp_messages", null);
				return;
			}
			default:
			{
				ChristmasSaleActivity activity = (ChristmasSaleActivity) target;
				int defaultValue = ChristmasSaleActivity.defaultValue;
				// A new dialog instance is created on every click and shown under a fixed tag.
				new ChristmasSaleActivity.ExitDiscountDialogFragment().showSafely(activity, "ConfirmExitDiscountDialogFragment");
			}
		}
	}
}
