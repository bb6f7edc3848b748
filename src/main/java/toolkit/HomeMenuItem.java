/*
 * Describes the home tab for the tab bar: the title comes from string resources through the stored
 * context, with a normal and a highlighted icon resource.
 */
package toolkit;

import android.content.Context;

import tab.TabDelegate;

import storage.manager.ora.R;

public final class HomeMenuItem implements TabDelegate.TabItem {
  public final Context context;

  public HomeMenuItem(final Context context) {
    this.context = context;
  }

  @Override
  public final String getTitle() {
    return this.context.getString(R.string.home);
  }

  @Override
  public final int getIconResId() {
    return R.drawable.ic_vector_home;
  }

  @Override
  public final int getHighlightIconResId() {
    return R.drawable.ic_vector_home_highlight;
  }
}
