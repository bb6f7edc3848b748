/*
 * Handles clicks that close the developer screen, select or clear a whole screenshot group, or
 * open the store's subscription management page for an outside URL. For the group case, the target
 * is the group row's view holder. The whole selection set of the group is changed, then the group
 * row and all its child rows are refreshed together.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import app.recycler.GroupedAdapter;
import logging.Logger;
import screenshotadapter.ScreenshotGroupAdapter;
import screenshotmodel.ScreenshotGroup;
import util.DateUtils2;

import ora.lib.antivirus.ui.activity.AntivirusDeveloperActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.screenshotclean.model.Screenshot;

public final class MultiActionClickListener implements View.OnClickListener
{
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(Object target, int actionId)
    {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        int id = this.actionId;
        Object target = this.target;
        switch (id)
        {
            case 0:
            {
                AntivirusDeveloperActivity activity = (AntivirusDeveloperActivity) target;
                int i = AntivirusDeveloperActivity.zero;
                activity.finish();
                return;
            }
            case 1:
            {
                ScreenshotGroupAdapter.GroupViewHolder holder = (ScreenshotGroupAdapter.GroupViewHolder) target;
                ScreenshotGroupAdapter appGroupListAdapter = holder.outer;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // Removes the header offset before mapping, just as the single-item toggle does,
                // then resolves the group that owns this row.
                GroupedAdapter.Position location = GroupedAdapter.GroupHelper.findPosition(bindingAdapterPosition - (appGroupListAdapter.hasHeader() ? 1 : 0), appGroupListAdapter.items);
                ScreenshotGroup appGroupEntity = (ScreenshotGroup) appGroupListAdapter.getItem(location.group);
                if (appGroupEntity != null)
                {
                    ArrayList<Screenshot> appCacheEntities = appGroupEntity.screenshots;
                    HashSet<Screenshot> selectedItems = appGroupEntity.selected;
                    // Toggle between selecting the whole group and clearing it
                    if (selectedItems.size() >= appCacheEntities.size())
                    {
                        selectedItems.clear();
                    }
                    else
                    {
                        selectedItems.addAll(appCacheEntities);
                    }
                    // The count passed is group size + 1: the group's row and its screenshots.
                    int size = appCacheEntities.size() + 1;
                    Integer changePayload = 1;
                    appGroupListAdapter.notifyItemRangeChanged(bindingAdapterPosition, size, changePayload);
                    appGroupListAdapter.onSelectionChanged();
                    return;
                }
                return;
            }
            default:
            {
                Context context = (AppLicenseUpgradeActivity) target;
                Logger log = AppLicenseUpgradeActivity.LOG;
                Logger logger = DateUtils2.logger;
                // A VIEW intent for a web address, so whichever app handles that link opens it.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            }
        }
    }
}
