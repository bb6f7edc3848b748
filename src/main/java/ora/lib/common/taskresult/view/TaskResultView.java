/*
 * Builds the stack of suggestion cards shown after a task finishes. populateCards gathers
 * FeatureCard models whose presence depends on the type argument, feature switches and last-use
 * timestamps kept in several SharedPreferences files. It splits them by priority, lets
 * CardFactory.select pick a limited set, gives them background colours and may put a native-ad
 * WebPageData card first. It then replaces every child with one TaskCardView per model and keeps
 * those views in cardViews, which releaseCards and setCardViewsBackground later walk. All card
 * listeners share one CardFactory built from the same context, type and scene.
 */
package ora.lib.common.taskresult.view;

import ads.AdManager;

import adtype.AdType;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import media.playback.ClickAndDialogHandler;

import cardmodel.FeatureCard;
import cardmodel.TaskCard;
import cardmodel.WebPageData;

import cardview.TaskCardItemView;
import cardview.TaskCardView;
import cardview.WebPageView;

import compat.ColorCompat;

import io.bidmachine.ads.networks.gam_dynamic.FileShredderCardClickListener;
import io.bidmachine.WifiSecurityCardClickListener;
import io.bidmachine.NotificationPermissionCardClickListener;
import io.bidmachine.SwipeCleanCardClickListener;
import io.bidmachine.AppManagerCardClickListener;
import io.bidmachine.k;
import io.bidmachine.VideoCompressCardClickListener;
import io.bidmachine.NotificationCleanerCardClickListener;
import io.bidmachine.ToolbarCardClickListener;
import io.bidmachine.NetworkSpeedCardClickListener;

import java.util.ArrayList;

import app.ui.listener.MireRiaClickListener;

import telsara.NotificationHelper;
import telsara.SettingsManager;

import permission.AccessPermissionHelper;

import securebrowser.SecureBrowserHandler;

import app.listener.MultiActionHandler;

import storage.manager.ora.R;

import taskcards.CardDecorator;
import taskcards.CardFactory;
import taskcards.PhotoPrivacyHandler;
import taskcards.RecentAppsHandler;

import textutil.TextJoiner;

import toolbar.ToolbarManager;

import toolbarutil.ToolbarHelper;

import utils.DensityUtils;
import utils.FileSizeFormatter;
import utils.FileUtils;

public class TaskResultView extends LinearLayout
{

	/**
	 * Passes 0 as the default style attribute, and vertical orientation stacks the cards in the
	 * order populateCards adds them.
	 */
	public TaskResultView(final Context context, final AttributeSet attributeSet)
	{
		super(context, attributeSet, 0);
		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Views created by the latest populateCards call, in display order. It is null until the first
	 * call that gets past the context checks, and each later call replaces it rather than adding
	 * to it.
	 */
	public ArrayList<TaskCardView> cardViews;

	/**
	 * Does nothing before the first population. The list is not cleared and the views stay
	 * attached to the layout.
	 */
	public final void releaseCards()
	{
		if (this.cardViews != null)
		{
			for (final TaskCardView taskCardView : this.cardViews)
			{
				taskCardView.release();
			}
		}
	}

	/**
	 * Returns without touching the current children when there is no context or the hosting
	 * activity is finishing or destroyed.
	 */
	public final void populateCards(final int type, final String scene)
	{
		final Context context = getContext();
		if (context == null)
		{
			return;
		}
		boolean valid = true;
		if ((context instanceof Activity))
		{
			final Activity activity = (Activity) context;
			if ((activity.isFinishing()) || (activity.isDestroyed()))
			{
				valid = false;
			}
		}
		if (valid)
		{
			final Context context_ = getContext();
			// One factory is handed to every listener created below, so all of them receive the
			// same type and scene.
			final CardFactory cardFactory = new CardFactory(context_, type, scene);
			final ArrayList<TaskCard> list = new ArrayList<>();
			// This notification-cleaner card is the only candidate given priority 1. It is skipped
			// for type 4 and whenever the feature is already enabled.
			if (type != 4 && !NotificationHelper.isEnabled(SettingsManager.getInstance(context_).context))
			{
				final FeatureCard cardModel = new FeatureCard();
				cardModel.iconResId = R.drawable.ic_vector_task_result_card_icon_notification_clean;
				cardModel.title = context_.getString(R.string.title_notification_clean);
				cardModel.description = context_.getString(R.string.enable_notification_cleaner_desc);
				cardModel.buttonText = context_.getString(R.string.enable);
				cardModel.clickListener = (cardModel.buttonClickListener = new NotificationCleanerCardClickListener(cardFactory));
				cardModel.priority = 1;
				list.add(cardModel);
			}
			if (type != 1)
			{
				final FeatureCard cardModel_ = new FeatureCard();
				cardModel_.iconResId = R.drawable.ic_vector_task_result_card_icon_mireria;
				cardModel_.title = context_.getString(R.string.storage_space);
				// Usage is measured on the external storage root, with used space taken as total
				// minus free.
				final FileUtils.StorageInfo info = FileUtils.getStorageInfo(Environment.getExternalStorageDirectory().getAbsolutePath());
				final long capacityBytes = info.totalBytes;
				final long usedBytes = info.totalBytes - info.freeBytes;
				final String usedStr = FileSizeFormatter.format(1, usedBytes);
				final String capacityStr = FileSizeFormatter.format(1, capacityBytes);
				final int lowThreshold = 85;
				// Integer percentage, guarded against a zero capacity. Example: 64 GB total with
				// 16 GB free gives 48 * 100 / 64 = 75, below 85, so the bar uses the primary
				// colour. 58 GB used gives 90 and the orange colour.
				cardModel_.progress = ((int) (capacityBytes == 0L ? 0L : usedBytes * 0x64L / capacityBytes));
				cardModel_.progressColor = ColorCompat.getColor(context_, cardModel_.progress >= lowThreshold ? R.color.progress_foreground_orange : io.bidmachine.R.color.colorPrimary);
				cardModel_.progressBackgroundColor = ColorCompat.getColor(context_, R.color.card_grey);
				cardModel_.showProgress = true;
				cardModel_.description = TextJoiner.join(usedStr, " / ", capacityStr);
				cardModel_.buttonText = context_.getString(R.string.clean);
				cardModel_.clickListener = (cardModel_.buttonClickListener = new MireRiaClickListener(cardFactory, 4));
				cardModel_.priority = 2;
				list.add(cardModel_);
			}
			// Offered whenever the toolbar is off, regardless of type.
			if (!ToolbarHelper.isEnabled(ToolbarManager.getInstance(context_).context))
			{
				final FeatureCard cardModel__ = new FeatureCard();
				cardModel__.iconResId = R.drawable.ic_vector_task_result_card_icon_notification_toolbar;
				cardModel__.title = context_.getString(R.string.title_toolbar);
				cardModel__.description = context_.getString(R.string.enable_toolbar_desc);
				cardModel__.buttonText = context_.getString(R.string.enable);
				cardModel__.clickListener = (cardModel__.buttonClickListener = new ToolbarCardClickListener(cardFactory));
				cardModel__.priority = 2;
				list.add(cardModel__);
			}
			final long now = System.currentTimeMillis();
			SharedPreferences preferences = context_.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
			// 172800000 ms is two days. A null preferences object or no stored time counts as 0,
			// so in that case the card appears.
			if (now - (preferences == null ? 0L : preferences.getLong("last_entered_secure_browser_time", 0L)) > 172800000L)
			{
				final FeatureCard cardModel = new FeatureCard();
				cardModel.iconResId = R.drawable.ic_vector_task_result_card_icon_secure_browser;
				cardModel.title = context_.getString(R.string.title_secure_browser);
				cardModel.description = context_.getString(R.string.try_secure_browser_desc);
				cardModel.buttonText = context_.getString(R.string.th_try);
				cardModel.clickListener = (cardModel.buttonClickListener = new SecureBrowserHandler(cardFactory));
				cardModel.priority = 2;
				list.add(cardModel);
			}
			final FeatureCard appManagerCard = new FeatureCard();
			appManagerCard.iconResId = R.drawable.ic_vector_task_result_card_icon_appmanager;
			appManagerCard.title = context_.getString(R.string.title_app_manager);
			appManagerCard.description = context_.getString(R.string.check_app_memory_desc);
			appManagerCard.buttonText = context_.getString(R.string.check);
			appManagerCard.clickListener = (appManagerCard.buttonClickListener = new AppManagerCardClickListener(cardFactory, 2));
			appManagerCard.priority = 2;
			list.add(appManagerCard);
			// The permission card is considered only when the view's context is an Activity.
			if (context_ instanceof Activity)
			{
				final boolean b = AccessPermissionHelper.hasNotificationPermission(context_);
				if (!b)
				{
					final FeatureCard cardModel__ = new FeatureCard();
					cardModel__.iconResId = R.drawable.ic_vector_task_result_card_icon_notification_permission;
					cardModel__.title = context_.getString(R.string.notification_permission);
					cardModel__.description = context_.getString(R.string.enable_notification_permission_desc);
					cardModel__.buttonText = context_.getString(R.string.enable);
					cardModel__.clickListener = (cardModel__.buttonClickListener = new NotificationPermissionCardClickListener(cardFactory));
					cardModel__.priority = 2;
					list.add(cardModel__);
				}
			}
			// Defaults to -1 when nothing is stored, so a never-scanned network always passes the
			// seven-day (604800000 ms) test. Type 12 suppresses the card either way.
			long lastWifiScanClickTime = -1;
			preferences = context_.getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
			if (preferences != null)
			{
				lastWifiScanClickTime = preferences.getLong("current_wifi_last_scan_time", -1);
			}
			if (type != 12 && now - lastWifiScanClickTime > 604800000)
			{
				final FeatureCard cardModel = new FeatureCard();
				cardModel.iconResId = R.drawable.ic_vector_task_result_wifi_security;
				cardModel.title = context_.getString(R.string.title_wifi_security);
				cardModel.description = context_.getString(R.string.card_desc_wifi_security_scan);
				cardModel.buttonText = context_.getString(R.string.scan);
				cardModel.clickListener = (cardModel.buttonClickListener = new WifiSecurityCardClickListener(cardFactory, 2));
				cardModel.priority = 2;
				list.add(cardModel);
			}
			// Skipped only for type 7.
			if (type != 7)
			{
				final FeatureCard cardModel_ = new FeatureCard();
				cardModel_.iconResId = R.drawable.ic_vector_task_result_card_icon_similar_photos;
				cardModel_.title = context_.getString(R.string.title_similar_photos);
				cardModel_.description = context_.getString(R.string.card_message_check_similar_photos);
				cardModel_.buttonText = context_.getString(R.string.check);
				cardModel_.clickListener = (cardModel_.buttonClickListener = new MultiActionHandler(cardFactory));
				cardModel_.priority = 2;
				list.add(cardModel_);
			}
			long lastFenbeVexEnterTime = 0;
			preferences = context_.getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
			if (preferences != null)
			{
				lastFenbeVexEnterTime = preferences.getLong("last_enter_swipe_clean_time", 0L);
			}
			// With no recorded entry (0), either branch adds the card, because now - 0 exceeds
			// seven days. After a recorded entry, the card reappears only once more than seven
			// days have passed; an entry three days ago leaves it out.
			if (type == 14 || lastFenbeVexEnterTime > 0)
			{
				if (now - lastFenbeVexEnterTime > 604800000)
				{
					final FeatureCard cardModel = new FeatureCard();
					cardModel.iconResId = R.drawable.ic_vector_task_result_swipe_clean;
					cardModel.title = context_.getString(R.string.title_swipe_clean);
					cardModel.description = context_.getString(R.string.desc_swipe_clean);
					cardModel.buttonText = context_.getString(R.string.th_try);
					cardModel.clickListener = (cardModel.buttonClickListener = new SwipeCleanCardClickListener(cardFactory));
					cardModel.priority = 2;
					list.add(cardModel);
				}
			}
			else
			{
				final FeatureCard cardModel = new FeatureCard();
				cardModel.iconResId = R.drawable.ic_vector_task_result_swipe_clean;
				cardModel.title = context_.getString(R.string.title_swipe_clean);
				cardModel.description = context_.getString(R.string.desc_swipe_clean);
				cardModel.buttonText = context_.getString(R.string.th_try);
				cardModel.clickListener = (cardModel.buttonClickListener = new SwipeCleanCardClickListener(cardFactory));
				cardModel.priority = 2;
				list.add(cardModel);
			}
			long lastFileShredderEnterTime = 0;
			preferences = context_.getSharedPreferences("file_shredder", Context.MODE_PRIVATE);
			if (preferences != null)
			{
				lastFileShredderEnterTime = preferences.getLong("last_enter_file_shredder_time", 0L);
			}
			// Same seven-day rule as the swipe-clean card, keyed on the file shredder timestamp
			// and type 15.
			if (type == 15 || lastFileShredderEnterTime > 0)
			{
				if (now - lastFileShredderEnterTime > 604800000)
				{
					final FeatureCard cardModel = new FeatureCard();
					cardModel.iconResId = R.drawable.ic_vector_task_result_file_shredder;
					cardModel.title = context_.getString(R.string.title_file_shredder);
					cardModel.description = context_.getString(R.string.desc_file_shredder);
					cardModel.buttonText = context_.getString(R.string.th_try);
					cardModel.clickListener = (cardModel.buttonClickListener = new FileShredderCardClickListener(cardFactory));
					cardModel.priority = 2;
					list.add(cardModel);
				}
			}
			else
			{
				final FeatureCard cardModel = new FeatureCard();
				cardModel.iconResId = R.drawable.ic_vector_task_result_file_shredder;
				cardModel.title = context_.getString(R.string.title_file_shredder);
				cardModel.description = context_.getString(R.string.desc_file_shredder);
				cardModel.buttonText = context_.getString(R.string.th_try);
				cardModel.clickListener = (cardModel.buttonClickListener = new FileShredderCardClickListener(cardFactory));
				cardModel.priority = 2;
				list.add(cardModel);
			}
			long lastPhotoPrivacyEnterTime = 0;
			preferences = context_.getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
			if (preferences != null)
			{
				lastPhotoPrivacyEnterTime = preferences.getLong("last_enter_photo_privacy_time", 0L);
			}
			// Same seven-day rule again, keyed on the photo privacy timestamp and type 16.
			if (type == 16 || lastPhotoPrivacyEnterTime > 0)
			{
				if (now - lastPhotoPrivacyEnterTime > 604800000)
				{
					final FeatureCard cardModel = new FeatureCard();
					cardModel.iconResId = R.drawable.ic_vector_task_result_card_icon_photo_privacy;
					cardModel.title = context_.getString(R.string.title_photo_privacy);
					cardModel.description = context_.getString(R.string.desc_photo_privacy);
					cardModel.buttonText = context_.getString(R.string.th_try);
					cardModel.clickListener = (cardModel.buttonClickListener = new PhotoPrivacyHandler(cardFactory));
					cardModel.priority = 2;
					list.add(cardModel);
				}
			}
			else
			{
				final FeatureCard cardModel = new FeatureCard();
				cardModel.iconResId = R.drawable.ic_vector_task_result_card_icon_photo_privacy;
				cardModel.title = context_.getString(R.string.title_photo_privacy);
				cardModel.description = context_.getString(R.string.desc_photo_privacy);
				cardModel.buttonText = context_.getString(R.string.th_try);
				cardModel.clickListener = (cardModel.buttonClickListener = new PhotoPrivacyHandler(cardFactory));
				cardModel.priority = 2;
				list.add(cardModel);
			}
			// The network-traffic, recent-apps, video-compressor and battery-info cards below are
			// added with no condition.
			final FeatureCard cardModel = new FeatureCard();
			cardModel.iconResId = R.drawable.ic_vector_task_result_network_traffic;
			cardModel.title = context_.getString(R.string.title_network_traffic);
			cardModel.description = context_.getString(R.string.network_traffic_desc);
			cardModel.buttonText = context_.getString(R.string.scan);
			cardModel.clickListener = (cardModel.buttonClickListener = new k(cardFactory, 3));
			cardModel.priority = 2;
			list.add(cardModel);
			final FeatureCard cardModel_ = new FeatureCard();
			cardModel_.iconResId = R.drawable.ic_vector_task_result_card_icon_recent_apps;
			cardModel_.title = context_.getString(R.string.title_recent_apps);
			cardModel_.description = context_.getString(R.string.desc_recent_apps);
			cardModel_.buttonText = context_.getString(R.string.view);
			cardModel_.clickListener = (cardModel_.buttonClickListener = new RecentAppsHandler(cardFactory));
			cardModel_.priority = 2;
			list.add(cardModel_);
			final FeatureCard cardModel__ = new FeatureCard();
			cardModel__.iconResId = R.drawable.ic_vector_task_result_card_icon_video_compressor;
			cardModel__.title = context_.getString(R.string.title_video_compress);
			cardModel__.description = context_.getString(R.string.desc_video_compress);
			cardModel__.buttonText = context_.getString(R.string.try_now);
			cardModel__.clickListener = (cardModel__.buttonClickListener = new VideoCompressCardClickListener(cardFactory, 2));
			cardModel__.priority = 2;
			list.add(cardModel__);
			final FeatureCard cardModel_2 = new FeatureCard();
			cardModel_2.iconResId = R.drawable.ic_vector_task_result_card_icon_battery_info;
			cardModel_2.title = context_.getString(R.string.title_battery_info);
			cardModel_2.description = context_.getString(R.string.battery_info_desc);
			cardModel_2.buttonText = context_.getString(R.string.check);
			cardModel_2.clickListener = (cardModel_2.buttonClickListener = new ClickAndDialogHandler(cardFactory));
			cardModel_2.priority = 2;
			list.add(cardModel_2);
			long lastSpeedTestEnterTime = 0;
			preferences = context_.getSharedPreferences("network_speed_test", Context.MODE_PRIVATE);
			if (preferences != null)
			{
				lastSpeedTestEnterTime = preferences.getLong("last_network_speed_test_time", 0L);
			}
			// Shown when no test is recorded or the last one is more than one day (86400000 ms)
			// old.
			if (!(lastSpeedTestEnterTime > 0) || now - lastSpeedTestEnterTime > 86400000)
			{
				final FeatureCard card = new FeatureCard();
				card.iconResId = R.drawable.ic_vector_speed_test_result_card;
				card.title = context_.getString(R.string.title_network_speed_test);
				card.description = context_.getString(R.string.desc_test_network_speed);
				card.buttonText = context_.getString(R.string.text_test_btn);
				card.clickListener = (card.buttonClickListener = new NetworkSpeedCardClickListener(cardFactory));
				card.priority = 2;
				list.add(card);
			}
			long lastJalriViaEnterTime = 0;
			preferences = context_.getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
			if (preferences != null)
			{
				lastJalriViaEnterTime = preferences.getLong("current_last_photo_compress_time", 0L);
			}
			// Same pattern with a ten-day window (864000000 ms) on the photo compressor timestamp.
			if (!(lastJalriViaEnterTime > 0) || now - lastJalriViaEnterTime > 864000000)
			{
				final FeatureCard card_ = new FeatureCard();
				card_.iconResId = R.drawable.ic_vector_photo_compressor_result_card;
				card_.title = context_.getString(R.string.title_photo_compress);
				card_.description = context_.getString(R.string.desc_photo_compress_recommend);
				card_.buttonText = context_.getString(R.string.try_now);
				card_.clickListener = (card_.buttonClickListener = new com.google.ads.mediation.unity.h_2(cardFactory, 4));
				card_.priority = 2;
				list.add(card_);
			}
			// Up to two priority-1 cards, then the remaining slots (four in total) from the others.
			final ArrayList<TaskCard> listLow = new ArrayList<>();
			final ArrayList<TaskCard> listHigh = new ArrayList<>();
			// listLow receives the priority-1 cards and listHigh every other priority, so the
			// split below follows this test alone.
			for (final TaskCard card_2 : list)
			{
				if (card_2.priority == 1)
				{
					listLow.add(card_2);
				}
				else
				{
					listHigh.add(card_2);
				}
			}
			final ArrayList<TaskCard> targetCards = CardFactory.select(2, listLow);
			// The second request shrinks by what the first returned: one priority-1 card leaves a
			// request for three more, and none leaves a request for four.
			targetCards.addAll(CardFactory.select(4 - targetCards.size(), listHigh));
			// Feature cards cycle through five background colours.
			int counter = 0;
			// counter advances only on feature cards. In list order they take colours 1, 2, 3 and
			// onward, wrapping back to colour 1 after the fifth.
			for (final TaskCard selectedCard : targetCards)
			{
				if (selectedCard instanceof FeatureCard)
				{
					((FeatureCard) selectedCard).backgroundColor = new int[]{ColorCompat.getColor(context_, R.color.card_bg_color_1), ColorCompat.getColor(context_, R.color.card_bg_color_2), ColorCompat.getColor(context_, R.color.card_bg_color_3), ColorCompat.getColor(context_, R.color.card_bg_color_4), ColorCompat.getColor(context_, R.color.card_bg_color_5)}[(counter++ % 5)];
				}
			}
			// The ad card is added only when type is not 100, scene is non-empty and AdManager
			// allows a native ad for that scene. Inserting it at index 0 puts it above the feature
			// cards, after the colour pass has already run.
			if (type != 100)
			{
				if (!TextUtils.isEmpty(scene))
				{
					if (AdManager.getInstance().shouldShowAd(AdType.Native, scene))
					{
						targetCards.add(0, new WebPageData(scene));
					}
				}
			}
			// For type 100, no ad is considered and every selected card is passed to CardDecorator
			// instead.
			if (type == 100)
			{
				targetCards.forEach(new CardDecorator());
			}
			// The old children and list are dropped here without release, so callers needing the
			// previous views released must call releaseCards first.
			removeAllViews();
			this.cardViews = new ArrayList<>();
			final Context context2 = getContext();
			for (final TaskCard targetCard : targetCards)
			{
				// A model of any other TaskCard type yields no view and is skipped.
				TaskCardView taskCardView = null;
				if ((targetCard instanceof WebPageData))
				{
					taskCardView = new WebPageView(context2);
					((WebPageView) taskCardView).setData((WebPageData) targetCard);
				}
				else
				{
					if ((targetCard instanceof FeatureCard))
					{
						taskCardView = new TaskCardItemView(context2, null, 0);
						((TaskCardItemView) taskCardView).setData((FeatureCard) targetCard);
					}
				}
				if (taskCardView != null)
				{
					// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
					final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
					if ((taskCardView instanceof WebPageView))
					{
						// The ad card alone gets the window background and 8 dp margins above and
						// below.
						taskCardView.setBackgroundColor(ColorCompat.getColor(context, R.color.bg_window));
						final int marginV = DensityUtils.dpToPx(8.0F);
						layoutParams.setMargins(0, marginV, 0, marginV);
					}
					addView(taskCardView, layoutParams);
					// onShown runs right after the view is attached, once per rendered card.
					taskCardView.onShown();
					// Only the final entry of targetCards can lose its bottom divider, and only
					// when it is rendered as a TaskCardItemView.
					if (((targetCards.indexOf(targetCard)) + 1 == targetCards.size()))
					{
						if ((taskCardView instanceof TaskCardItemView))
						{
							((TaskCardItemView) taskCardView).setBottomLineVisible(false);
						}
					}
					this.cardViews.add(taskCardView);
				}
			}
		}
	}

	/**
	 * Applies one drawable resource to every view from the last population, the ad card included.
	 * Before any population it does nothing.
	 */
	public void setCardViewsBackground(final int resId)
	{
		if (this.cardViews != null)
		{
			for (final TaskCardView cardView : this.cardViews)
			{
				cardView.setBackgroundResource(resId);
			}
		}
	}
}
