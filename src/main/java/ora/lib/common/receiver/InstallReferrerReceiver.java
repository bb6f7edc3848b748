/*
 * Handles the INSTALL_REFERRER broadcast by turning the "referrer" extra into a parseable URI
 * through resolve and reading its utm_source, utm_medium and utm_campaign parameters. Empty
 * parameters become null, and all three go into a "report_install_referrer" analytics event. A
 * non-empty source is also kept under "promotion_source" in the private "main" preferences.
 */
package ora.lib.common.receiver;

import analytics.Analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import logging.Logger;

import app.core.ValueAdapterFactory;

import stringutil.StringUtils;

import java.util.HashMap;

public class InstallReferrerReceiver extends BroadcastReceiver
{

	public final static Logger logger = new Logger("InstallReferrerReceiver");

	@Override
	public final void onReceive(final Context context, final Intent intent)
	{
		logger.debug("InstallReferrerReceiver received");
		if (intent == null)
		{
			logger.debug("intent is null");
			return;
		}
		if (!"com.android.vending.INSTALL_REFERRER".equals(intent
				.getAction()))
		{
			logger.debug("action is not "
					+ "com.android.vending.INSTALL_REFERRER" + ": "
					+ intent.getAction());
			return;
		}
		// A missing or empty extra makes resolve return null; nothing is then sent to analytics or
		// stored.
		final Uri uri = resolve(intent.getStringExtra("referrer"));
		if (uri != null)
		{
			String promotionSource = uri.getQueryParameter("utm_source");
			// Blank values are folded to null, so the event carries null rather than an empty
			// string. Medium and campaign follow the same rule.
			if (TextUtils.isEmpty(promotionSource))
			{
				promotionSource = null;
			}
			String promotionMedium = uri.getQueryParameter("utm_medium");
			if (TextUtils.isEmpty(promotionMedium))
			{
				promotionMedium = null;
			}
			String promotionCampaign = uri.getQueryParameter("utm_campaign");
			if (TextUtils.isEmpty(promotionCampaign))
			{
				promotionCampaign = null;
			}
			final Analytics analytics = Analytics.getInstance();
			final HashMap map = ValueAdapterFactory.mapOf("utm_source", promotionSource, "utm_medium", promotionMedium);
			map.put("utm_campaign", promotionCampaign);
			analytics.logEvent("report_install_referrer", map);
			logger.debug(StringUtils.concat(new StringBuilder("promotionSource: ").append(promotionSource), ", medium: ",
					promotionMedium, ", campaign: ", promotionCampaign));
			// After the folding above, this test only passes for a real value, and a missing
			// source leaves any earlier stored value untouched.
			if (!TextUtils.isEmpty(promotionSource))
			{
				final SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = null;
				if (preferences != null)
				{
					editor = preferences.edit();
				}
				if (editor != null)
				{
					editor.putString("promotion_source", promotionSource);
					// apply() commits the write in the background, so the receiver does not wait
					// on disk I/O.
					editor.apply();
				}
			}
		}
	}

	// Wraps the decoded referrer into a dummy URI so its query parameters can be read.
	private static Uri resolve(final String query)
	{
		// Null or empty input yields null. Example: "utm_source%3Dstore%26utm_medium%3Dbanner"
		// decodes to "utm_source=store&utm_medium=banner". The placeholder prefix turns that into
		// a query, from which getQueryParameter("utm_source") returns "store".
		Uri uri = null;
		if (!TextUtils.isEmpty(query))
		{
			final String decoded = Uri.decode(query);
			logger.debug("Referrer:" + decoded);
			uri = Uri.parse("http://uri-helper/?" + decoded);
		}
		return uri;
	}
}
