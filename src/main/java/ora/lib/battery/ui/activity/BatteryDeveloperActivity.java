package ora.lib.battery.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Locale;

import app.battery.BatteryMonitor;
import app.renlalin.ui.ActionClickListener;

import storage.manager.ora.R;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

/**
 * Developer screen of the battery monitor: what it currently reads and estimates.
 */
public class BatteryDeveloperActivity extends ThemedBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitleText("Battery");
        configure.setOnBackClickListener(new ActionClickListener(this, 4));
        configure.apply();

        BatteryMonitor monitor = BatteryMonitor.getInstance(this);
        ArrayList<ThinkItem> items = new ArrayList<>();
        items.add(infoItem(1, "Battery Level", String.format(Locale.US, "%.1f%%", monitor.getBatteryPercent())));
        items.add(infoItem(2, "Charging", monitor.isCharging() + " (" + monitor.getPluggedName() + ")"));
        items.add(infoItem(3, "Drain Time Left", formatDuration(monitor.drainTimeMillis)));
        items.add(infoItem(4, "Charge Time Left", formatDuration(monitor.chargeTimeMillis)));
        items.add(infoItem(5, "Drain Records", String.valueOf(monitor.drainRecords.size())));
        items.add(infoItem(6, "Charge Records", String.valueOf(monitor.chargeRecords.size())));
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(new ThinkListAdapter(items));
    }

    private ThinkTextItem infoItem(int id, String title, String value) {
        ThinkTextItem item = new ThinkTextItem(this, id, title);
        item.setValue(value);
        return item;
    }

    private static String formatDuration(long millis) {
        return String.format(Locale.US, "%d h %02d min", millis / 3600000L, millis % 3600000L / 60000L);
    }
}
