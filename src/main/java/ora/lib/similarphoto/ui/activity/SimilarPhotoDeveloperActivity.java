package ora.lib.similarphoto.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DeveloperActionHandler;
import app.listeners.FinishActivityClickListener;
import mvp.PhotoCompressSelectPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;
import storage.manager.ora.R;
import zn.ThinkItem;
import zn.ThinkListAdapter;

/**
 * Developer screen of the similar photos feature.
 */
public class SimilarPhotoDeveloperActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public final DeveloperActionHandler toggleListener = new DeveloperActionHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitleText("Similar Photos");
        configure.setOnBackClickListener(new FinishActivityClickListener(this, 0));
        configure.apply();

        List<ThinkItem> items = new ArrayList<>();
        SharedPreferences preferences = getSharedPreferences("similar_photo", MODE_PRIVATE);
        boolean showDebugInfo = preferences != null && preferences.getBoolean("show_debug_info", false);
        ThinkToggleItem debugInfoItem = new ThinkToggleItem(this, 1, "Show Debug Info", showDebugInfo);
        debugInfoItem.setToggleButtonClickListener(toggleListener);
        items.add(debugInfoItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(items));
    }
}
