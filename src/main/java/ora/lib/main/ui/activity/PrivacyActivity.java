/*
 * Shows the privacy screen as one list that setupList rebuilds. The list has a privacy policy
 * entry, a privacy options entry only when the consent information reports options as required,
 * and a toggle for allowing user data collection. The toggle's listener saves the choice to the
 * main preferences and then calls setupList again, so the list is rebuilt from the stored value.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import analytics.Analytics;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import handlers.PolicyItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.listeners.RecycleBinActionClickListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import presenter.PhotoCompressSelectPresenter;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import storage.manager.ora.R;

public class PrivacyActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    public static final int DEFAULT_ID = 0;
    /**
     * Shared by both text entries, ids 1 and 2.
     */
    public final PolicyItemClickListener policyItemClickListener = new PolicyItemClickListener(this);
    public final com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleListener
            toggleListener = new com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleListener() {
        // Never vetoes a change.
        @Override
        public boolean canToggle(int id, boolean isChecked) {
            return true;
        }

        @Override
        public void onToggleChanged(int id, boolean isChecked) {
            // The value is written before the rebuild, because setupList reads the toggle state
            // from this key.
            SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("is_collect_user_data_allowed", isChecked);
                editor.apply();
            }
            setupList();
            // Only turning collection off sends an event; turning it on sends none.
            if (!isChecked) {
                Analytics.getInstance()
                        .sendEvent("disable_allow_collect_data", null);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        TitleBar titleBar = this.findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.d(R.string.privacy);
        configure.f(new RecycleBinActionClickListener(this, 2));
        configure.a();

        setupList();
    }

    /**
     * Each call builds a fresh adapter and replaces the old one, so it can run again after any
     * change.
     */
    public final void setupList() {
        List<ThinkItem> thinkItems = new ArrayList<>();
        ThinkTextItem privacyPolicyThinkItem = new ThinkTextItem(this, 1, getString(R.string.privacy_policy));
        PolicyItemClickListener privacyItemClickListener = this.policyItemClickListener;
        privacyPolicyThinkItem.setThinkItemClickListener(privacyItemClickListener);

        thinkItems.add(privacyPolicyThinkItem);

        // The requirement status is read again on every rebuild, so the options entry appears or
        // disappears to match it.
        boolean showPrivacyChoice = UserMessagingPlatform.getConsentInformation(this).getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        if (showPrivacyChoice) {
            ThinkTextItem privacyOptionsThinkItem = new ThinkTextItem(this, 2, getString(R.string.privacy_options));
            privacyOptionsThinkItem.setThinkItemClickListener(privacyItemClickListener);

            thinkItems.add(privacyOptionsThinkItem);
        }

        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // Missing preferences or a missing key count as allowed, so the toggle starts on by
        // default.
        boolean collectDataAllowed = sharedPreferences == null || sharedPreferences.getBoolean("is_collect_user_data_allowed", true);
        com.welvelix.common.ui.thinklist.ThinkToggleItem collectUserDataToggleThinkItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(
                this,
                3,
                getString(R.string.desc_allow_collect_user_data),
                collectDataAllowed
        );
        collectUserDataToggleThinkItem.setComment(getString(R.string.desc_allow_collect_user_data_details));
        collectUserDataToggleThinkItem.setToggleButtonClickListener(toggleListener);

        thinkItems.add(collectUserDataToggleThinkItem);
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(thinkItems);

        ThinkList thinkList = findViewById(R.id.tl_list);
        thinkList.setAdapter(thinkListAdapter);
    }
}
