/*
 * Handles item-level clicks. Id 0 closes the engine-ready screen. Id 1 toggles one screenshot's
 * selection inside a grouped list and refreshes that row and its group row. Id 2 forwards a list
 * item to the presenter. Any other id starts a purchase of the selected item on the license
 * upgrade screen. For ids 1 and 2 the target is a view holder, and its outer adapter supplies the
 * items and positions.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;

import java.util.HashSet;

import app.recycler.GroupedAdapter;
import itemlist.ItemListAdapter;
import itempresenter.ItemListPresenter;
import listitem.ListItem;
import logging.Logger;
import screenshotadapter.ScreenshotGroupAdapter;
import screenshotmodel.ScreenshotGroup;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.screenshotclean.model.Screenshot;

public final class ItemActionClickListener implements View.OnClickListener
{
    public final int actionId;
    public final Object target;

    public ItemActionClickListener(Object target, int actionId)
    {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        int id = actionId;
        Object target = this.target;
        switch (id)
        {
            case 0:
            {
                Activity activity = (AntivirusEngineReadyActivity) target;
                int i = AntivirusEngineReadyActivity.zero;
                activity.finish();
                return;
            }
            case 1:
            {
                ScreenshotGroupAdapter.ScreenshotViewHolder holder = (ScreenshotGroupAdapter.ScreenshotViewHolder) target;
                ScreenshotGroupAdapter adapter = holder.outer;
                // The adapter position counts an optional header view. It is removed before
                // mapping, so with a header, position 5 becomes flat index 4.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                boolean hasHeaderView = adapter.hasHeader();
                int flatPosition = bindingAdapterPosition - (hasHeaderView ? 1 : 0);
                // Maps the flat index to a group index and a child index within that group.
                GroupedAdapter.Position position = GroupedAdapter.GroupHelper.findPosition(flatPosition, adapter.items);
                // A null group or screenshot leaves the selection and the display unchanged.
                ScreenshotGroup group = (ScreenshotGroup) adapter.getItem(position.group);
                if (group != null)
                {
                    HashSet<Screenshot> selectedItems = group.selected;
                    Screenshot item = group.getScreenshot(position.child);
                    if (item != null)
                    {
                        // Toggles membership. Because the set is a HashSet, each screenshot
                        // appears in it at most once.
                        if (!selectedItems.contains(item))
                        {
                            selectedItems.add(item);
                        }
                        else
                        {
                            selectedItems.remove(item);
                        }
                        // Refresh the item and its group header
                        adapter.notifyItemChanged(bindingAdapterPosition, 1);
                        // Child rows follow their group row, so with child 2 at position 7 the
                        // group row is at 7 - 2 - 1 = 4. Payload 1 lets the adapter do a partial
                        // rebind.
                        adapter.notifyItemChanged(bindingAdapterPosition - position.child - 1, 1);
                        // Called after both notifications so listeners see the updated set.
                        adapter.onSelectionChanged();
                    }
                }
                return;
            }
            case 2:
            {
                ItemListAdapter.ItemViewHolder holder = (ItemListAdapter.ItemViewHolder) target;
                ItemListAdapter adapter = holder.outer;
                ItemListAdapter.ClickHandler clickHandler = adapter.clickHandler;
                // With no click handler set, the click is ignored.
                if (clickHandler != null)
                {
                    // Indexes items by the raw adapter position, with no header offset.
                    ListItem item = (ListItem) adapter.items.get(holder.getBindingAdapterPosition());
                    if (item != null)
                    {
                        ((ItemListPresenter) clickHandler.outer.presenterHolder.getPresenter()).onItemClicked(item);
                    }
                }
                return;
            }
            default:
            {
                AppLicenseUpgradeActivity activity = (AppLicenseUpgradeActivity) target;
                Logger log = AppLicenseUpgradeActivity.LOG;
                activity.getClass();
                AppLicenseUpgradeActivity.LOG.debug("mPurchaseButton");
                // Passes selectedItem to the presenter as it stands.
                activity.presenterHolder.getPresenter().purchase(activity.selectedItem);
                return;
            }
        }
    }
}
