/*
 * Side message callback that holds the home fragment and overrides no interface methods.
 */
package toolkit;

import ora.lib.main.ui.view.SideMessageView;

public final class SideMessageCallback implements SideMessageView.Callback {
  public final HomeFragment fragment;

  public SideMessageCallback(final HomeFragment fragment) {
    this.fragment = fragment;
  }
}
