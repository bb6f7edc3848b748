/*
 * Base for the secure browser screens. It colors the status bar on create and, on each start, sets
 * the window's secure flag unless the "allow_screenshot" preference is true.
 */
package ora.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import mvpbase.PhotoCompressSelectPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

public abstract class WebBrowserBaseActivity<P> extends AppBaseActivity<P> {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int color = ContextCompat.getColor(this, R.color.bg_browser);
    getWindow().setStatusBarColor(color);
  }

  @Override
  public void onStart() {
    super.onStart();

    SharedPreferences preferences = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
    // Missing preferences or a missing key count as false, so the window stays secure by default.
    // The check runs on every start, so a changed setting takes effect when the screen returns.
    boolean allowScreenshots = (preferences != null) && preferences.getBoolean("allow_screenshot", false);

    if (allowScreenshots) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  @Override
  public final int getToolbarStyle() {
    return 15;
  }
}
