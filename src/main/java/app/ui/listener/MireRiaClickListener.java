/*
 * One class implementing four callback interfaces, each of which reads data as a different type: a
 * list of tab entries for tab setup, a WorkStarter for the critical task, a lazy source for get,
 * and a RecommendCard for clicks. Only get looks at kind. The other callbacks assume data already
 * has their type, so whoever creates an instance must pair its data with the interface it is used
 * through, or a ClassCastException follows.
 */
package app.ui.listener;

import analytics.Analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import guard.SyncGuard;

import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.m_2;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

import recommend.CardClickListener;
import recommend.RecommendCard;

import scheduling.WorkStarter;

import transport.DeliveryContext;

import util.Pair2;

public final class MireRiaClickListener implements TabLayoutMediator.TabConfigurationStrategy, SyncGuard.CriticalTask, LazyValue, CardClickListener {
    public final int kind;
    public final Object data;

    public MireRiaClickListener(Object obj, int kind) {
        this.kind = kind;
        this.data = obj;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        List list = (List) this.data;
        int unusedValue = RecentAppMainActivity.unusedInt;
        // Each list entry is a Pair2 whose first value is the string resource id of the tab title;
        // position indexes straight into the list, so the list must cover every tab.
        int titleRes = ((Integer) ((Pair2) list.get(position)).first).intValue();
        View view = tab.parent;
        // A tab without a parent TabLayout has no resources to load the title from.
        if (view == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.setText(view.getResources().getText(titleRes));
    }

    /**
     * The result is null in every case; callers get only the side effect of calling schedule with
     * 1 for each context.
     */
    @Override
    public Object execute() {
        Object obj = null;
        WorkStarter starter = (WorkStarter) this.data;
        // Schedules work for every active context.
        Iterator it = starter.eventStore.activeContexts().iterator();
        while (it.hasNext()) {
            starter.scheduler.schedule((DeliveryContext) it.next(), 1);
        }
        return obj;
    }

    @Override
    public Object get() {
        // Kind 2 reads data as m_2; every other kind reads it as WaterfallLoader.
        switch (this.kind) {
            case 2:
                return m_2.g((m_2) this.data);
            default:
                return WaterfallLoader.b((WaterfallLoader) this.data);
        }
    }

    @Override
    public void onClick(View view) {
        RecommendCard card = (RecommendCard) this.data;
        Context context = card.context;
        Intent intent = new Intent(context, PrepareScanJunkActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK
        // (268435456), or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        // After the launch, logs a CLK_RecommendedFeature event that records the card's source
        // name as from and junk_clean as to.
        Analytics tracker = Analytics.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", RecommendCard.sourceName(card.source));
        map.put("to", "junk_clean");
        tracker.track("CLK_RecommendedFeature", map);
    }
}
