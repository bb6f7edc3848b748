/*
 * Shows a developer screen whose list has one entry labeled "Reset". onCreate sets the title and
 * back listener, builds that one-item list with the itemClickListener field as its click handler,
 * and hands it to the ThinkList. Because it extends AppLockSecureBaseActivity, it also gets the
 * lock-on-return checks.
 */
package ora.lib.applock.ui.activity;

import android.os.Bundle;

import com.applovin.impl.sdk.ad.GuideAppIconBinderOrResetLockListener;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.listener3.ToolbarActionListener;

import java.util.ArrayList;

import storage.manager.ora.R;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

public class AppLockDeveloperActivity extends AppLockSecureBaseActivity{

    public static final int DEFAULT_STATE = 0;
    /**
     * Built at construction with this activity and attached to the Reset item, which carries id 1.
     */
    public final GuideAppIconBinderOrResetLockListener itemClickListener = new GuideAppIconBinderOrResetLockListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_applock_developer);
        TitleBar.Configure configure = ((TitleBar)this.findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener((new ToolbarActionListener(this, 1)));
        configure.apply();
        ArrayList items = new ArrayList();
        ThinkItem resetItem = new ThinkTextItem(this, 1, "Reset");
        resetItem.setThinkItemClickListener(this.itemClickListener);
        items.add(resetItem);
        ((ThinkList)this.findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(items));
    }

}
