/*
 * Receives selection changes from the junk list adapter, adds up the usage of every selected
 * CacheItem and passes that sum to the owning ScanJunkActivity, which relabels or disables its
 * clean button to match.
 */
package ora.lib.junkclean.ui.activity;

import app.cache.item.CacheItem;

import im.Logger;

import java.util.HashSet;

public final class AppCacheAdapterListener {

  public final ScanJunkActivity activity;

  public AppCacheAdapterListener(ScanJunkActivity activity) {
    this.activity = activity;
  }

  public final void onCacheSizeChanged(HashSet selectedCacheItems) {
    // Update clean button
    long cleanSize = 0;
    for (CacheItem cacheItem : (HashSet<CacheItem>) selectedCacheItems) {
      cleanSize += cacheItem.usage.get();
    }
    Logger logger = ScanJunkActivity.LOG;
    activity.updateCleanButton(cleanSize);
  }
}
