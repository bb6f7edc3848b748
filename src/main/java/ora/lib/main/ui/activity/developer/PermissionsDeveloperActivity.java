/*
 * Shows a developer screen of permission and settings shortcuts. Each row carries a fixed id from
 * 105 to 112, and every click goes to one PermissionsDeveloperItemClickListener built with this
 * activity. Some rows are added only on newer API levels. Outcomes for request codes 101 and 102
 * come back through onActivityResult and are reported as toasts.
 */
package ora.lib.main.ui.activity.developer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.PermissionsDeveloperItemClickListener;

import java.util.ArrayList;

import l30.PermissionsBackListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import rm.PermissionChecker;

import storage.manager.ora.R;

import xn.JalriViaSelectPresenter;

import zn.ThinkListAdapter;
import zn.ThinkTextItem;

public class PermissionsDeveloperActivity extends AppBaseActivity<JalriViaSelectPresenter> {
    /**
     * A single listener instance serves every row. It tells the rows apart by their ids.
     */
    public final PermissionsDeveloperItemClickListener itemClickListener = new PermissionsDeveloperItemClickListener(this);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is judged only by its result code.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(PermissionsDeveloperActivity.this, "OK", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PermissionsDeveloperActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 102) {
            // Request 102 ignores the result code and asks PermissionChecker for the current grant
            // state instead.
            Toast.makeText(this, PermissionChecker.isGranted(this) ? "Success" : "Failed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleText("Permissions");
        configure.setOnBackClickListener(new PermissionsBackListener(this, 2));
        configure.apply();

        // The list is a raw ArrayList passed straight to ThinkListAdapter.
        ArrayList thinkItems = new ArrayList<>();

        ThinkTextItem thinkTextItem1 = new ThinkTextItem(this, 105, "Floating Window");
        thinkTextItem1.setThinkItemClickListener(itemClickListener);
        thinkItems.add(thinkTextItem1);

        ThinkTextItem thinkTextItem2 = new ThinkTextItem(this, 106, "All Usage Access");
        thinkTextItem2.setThinkItemClickListener(itemClickListener);
        thinkItems.add(thinkTextItem2);

        ThinkTextItem thinkTextItem3 = new ThinkTextItem(this, 107, "Usage Access");
        thinkTextItem3.setThinkItemClickListener(itemClickListener);
        thinkItems.add(thinkTextItem3);

        ThinkTextItem thinkTextItem4 = new ThinkTextItem(this, 108, "Notification Access");
        thinkTextItem4.setThinkItemClickListener(itemClickListener);
        thinkItems.add(thinkTextItem4);

        // Manage All Files Access and Clear App Cache are listed only from API 30. Row ids stay
        // fixed whichever rows are present, so the listener's ids never shift.
        if (Build.VERSION.SDK_INT >= 30) {
            ThinkTextItem thinkTextItem7 = new ThinkTextItem(this, 109, "Manage All Files Access");
            thinkTextItem7.setThinkItemClickListener(itemClickListener);
            thinkItems.add(thinkTextItem7);
        }

        if (Build.VERSION.SDK_INT >= 30) {
            ThinkTextItem thinkTextItem9 = new ThinkTextItem(this, 110, "Clear App Cache");
            thinkTextItem9.setThinkItemClickListener(itemClickListener);
            thinkItems.add(thinkTextItem9);
        }

        ThinkTextItem thinkTextItem8 = new ThinkTextItem(this, 111, "Ignore Battery Optimization");
        thinkTextItem8.setThinkItemClickListener(itemClickListener);
        thinkItems.add(thinkTextItem8);

        // Exact Alarm is listed only from API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            ThinkTextItem thinkTextItem10 = new ThinkTextItem(this, 112, "Exact Alarm");
            thinkTextItem10.setThinkItemClickListener(itemClickListener);
            thinkItems.add(thinkTextItem10);
        }

        // The list is bound after all rows have been added.
        ThinkList thinkList = findViewById(R.id.tl_main);
        ThinkListAdapter adapter = new ThinkListAdapter(thinkItems);
        thinkList.setAdapter(adapter);
    }
}
