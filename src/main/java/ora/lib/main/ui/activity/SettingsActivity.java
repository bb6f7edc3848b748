/*
 * Builds the settings screen as two lists of text rows: an advanced list for notification,
 * antivirus and browser settings, and a general list for dark mode, temperature unit, language,
 * privacy policy and about. The current dark-mode, temperature-unit and language choices are read
 * from preferences when the rows are built and shown as row values. The language value is read
 * again on every onStart. All rows share one SettingsItemClickListener, and two nested dialog
 * fragments offer dark mode and temperature unit as option lists.
 */
package ora.lib.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import activityresult.ActivityResultListener;

import apphelper.CleanRecordHelper;

import com.google.android.material.datepicker.p_2;
import com.moloco.sdk.publisher.SettingsItemClickListener;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

import language.LanguageHelper;

import mvp.PresenterBinding;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.presenter.SettingsPresenter;

import storage.manager.ora.R;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import app.listener2.DarkModeOptionClickListener;
import app.listener2.TemperatureUnitClickListener;

@PresenterBinding(SettingsPresenter.class)
public class SettingsActivity extends AppBaseActivity<Object> implements ActivityResultListener
{

    /**
     * Sets the layout before any findViewById, then configures the title bar and the advanced list
     * with row ids 4, 5 and 6. It builds the general list last, which also fills the adapter field
     * that onStart reads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        TitleBar titleBar = this.findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(io.bidmachine.R.string.settings);
        configure.setBackListener(new p_2(this, 2));
        configure.apply();

        // Every row shares one listener, so the numeric id given to each row, readable through
        // getId as onStart does, is what identifies it.
        ArrayList arrayList = new ArrayList<>();
        ThinkItem item = new ThinkTextItem(this, 4, this.getString(R.string.title_notification_setting));
        item.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item);
        ThinkItem item2 = new ThinkTextItem(this, 5, this.getString(R.string.title_antivirus_settings));
        item2.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item2);
        ThinkItem item3 = new ThinkTextItem(this, 6, this.getString(R.string.title_browser_settings));
        item3.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item3);
        ThinkListAdapter adapter = new ThinkListAdapter(arrayList);
        ((ThinkList)this.findViewById(R.id.tl_advanced)).setAdapter(adapter);
        setupGeneralItems();
    }

    public final void setupGeneralItems() {
        ArrayList arrayList = new ArrayList<>();
        ThinkTextItem item = new ThinkTextItem(this, 105, this.getString(R.string.dark_mode));
        // The dark_mode preference uses 1 for on and 2 for off; anything else, including the
        // default 0 when unset, shows follow system. DarkModeDialogFragment uses the same 0/1/2
        // values for its options.
        int mode = SettingsActivity.DEFAULT_VALUE;
        SharedPreferences sharedPrefs = this.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPrefs != null) {
            mode = sharedPrefs.getInt("dark_mode", SettingsActivity.DEFAULT_VALUE);
        }
        if (mode == 1) {
            item.setValue(this.getString(R.string.on));
        } else if (mode == 2) {
            item.setValue(this.getString(R.string.off));
        } else {
            item.setValue(this.getString(R.string.follow_system));
        }
        item.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item);
        ThinkTextItem item2 = new ThinkTextItem(this, 101, this.getString(R.string.item_text_temperature_unit));
        // A stored unit of 1 shows ℃; every other value shows ℉.
        item2.setValue((CleanRecordHelper.getTemperatureUnit(this) == 1) ? "℃" : "℉");
        item2.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item2);
        ThinkTextItem item3 = new ThinkTextItem(this, 102, this.getString(R.string.change_language));
        item3.setValue(this.getLanguageName());
        item3.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item3);
        ThinkItem item4 = new ThinkTextItem(this, 103, this.getString(R.string.privacy_policy));
        item4.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item4);
        ThinkItem item5 = new ThinkTextItem(this, 104, this.getString(R.string.about));
        item5.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item5);
        // Kept in a field so onStart can find the language row; it is null until this method runs.
        this.adapter = new ThinkListAdapter(arrayList);
        ((ThinkList)this.findViewById(R.id.tl_general)).setAdapter(this.adapter);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Refresh the language item, which may have changed in the language picker
        ArrayList data = this.adapter.items;
        // Scans the general adapter's items for the row built with id 102 in setupGeneralItems,
        // taking the first match.
        ThinkTextItem item = null;
        for (Object object : data) {
            ThinkItem temp = (ThinkItem) object;
            if (temp.getId() == 102) {
                item = (ThinkTextItem) temp;
                break;
            }
        }
        item.setValue(this.getLanguageName());
    }

    /**
     * Offers follow system (0), on (1) and off (2) and pre-checks the option equal to the
     * key_current_mode argument; a value outside 0 to 2 leaves none checked. The options list is
     * passed to DarkModeOptionClickListener.
     */
    public static class DarkModeDialogFragment extends ThinkDialogFragment.HostedDialogFragment<SettingsActivity>  {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = this.getArguments();
            // getInt yields 0 when the key is absent, which checks follow system; the caller must
            // set the arguments bundle itself.
            int currentNightMode = arguments.getInt("key_current_mode");
            int followSystem = 0;
            int on = 1;
            int i = 2;
            ThinkDialogFragment.Option option = new ThinkDialogFragment.Option(followSystem,
                    this.getString(R.string.follow_system));
            ThinkDialogFragment.Option option2 = new ThinkDialogFragment.Option(on, this.getString(R.string.on));
            ThinkDialogFragment.Option option3 = new ThinkDialogFragment.Option(i, this.getString(R.string.off));
            if (currentNightMode == followSystem) {
                option.checked = true;
            } else if (currentNightMode == on) {
                option2.checked = true;
            } else if (currentNightMode == i) {
                option3.checked = true;
            }
            ArrayList arrayList = new ArrayList<>(Arrays.asList(new ThinkDialogFragment.Option[]{option, option2, option3}));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getActivity());
            builder.setTitle(R.string.dark_mode);
            DarkModeOptionClickListener onOptionClickListener = new DarkModeOptionClickListener(this, arrayList);
            builder.listItems = arrayList;
            builder.listItemClickListener = onOptionClickListener;
            return builder.create();
        }
    }

    /**
     * Offers ℃ as option 0 and ℉ as option 1, with none pre-checked; the choice goes to
     * TemperatureUnitClickListener.
     */
    public static class TemperatureUnitDialogFragment extends ThinkDialogFragment.HostedDialogFragment<SettingsActivity>  {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ThinkDialogFragment.Option(0, "℃"));
            arrayList.add(new ThinkDialogFragment.Option(1, "℉"));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getActivity());
            builder.setTitle(R.string.item_text_temperature_unit);
            TemperatureUnitClickListener onOptionClickListener = new TemperatureUnitClickListener(this);
            builder.listItems = arrayList;
            builder.listItemClickListener = onOptionClickListener;
            return builder.create();
        }
    }

    /**
     * Returns the display name for the stored language code, or the name LanguageHelper gives for
     * null when no code is stored or the stored code is not in the list.
     */
    public final String getLanguageName() {
        SharedPreferences sharedPrefs = this.getSharedPreferences("main", Context.MODE_PRIVATE);
        String value = null;
        if (sharedPrefs != null) {
            value = sharedPrefs.getString("language",  value);
        }
        // The scan starts at index 1, so a stored code equal to entry 0 falls through to the null
        // lookup. A code found at index 3, for example, returns the display name of
        // LANGUAGE_CODES[3].
        int index = 1;
        while (index < ChooseLanguageActivity.LANGUAGE_CODES.length) {
            String code = ChooseLanguageActivity.LANGUAGE_CODES[index];
            // code.equals(value) is false for a null value, so an unset preference reaches the
            // final return.
            if (code.equals(value)) {
                return LanguageHelper.getLanguageDisplayName(this, ChooseLanguageActivity.LANGUAGE_CODES[index]);
            }
            else {
                index += 1;
            }
        }
        return LanguageHelper.getLanguageDisplayName(this, (String)null);
    }

    /**
     * Created during field initialization with this activity, before onCreate runs, and shared by
     * every row in both lists.
     */
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this);
    /**
     * Dark-mode value used when nothing is stored; 0 maps to follow system.
     */
    public static final int DEFAULT_VALUE = 0;
    public ThinkListAdapter adapter;


}
