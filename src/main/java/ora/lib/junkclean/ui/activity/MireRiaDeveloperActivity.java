/*
 * Builds a debug screen for the junk cleaner, with one toggle and two text actions that share ids
 * 1 to 3, assigned in onCreate. The toggle stores a flag in the "junk_clean" preferences, and
 * onCreate reads the same key so the switch shows its saved state. The two actions call the bound
 * presenter, which reports back through the view methods below. The empty-folder clean opens a
 * progress dialog under a fixed tag, and onEmptyFoldersCleaned closes it by that tag before
 * showing the deleted count.
 */
package ora.lib.junkclean.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import app.lock.listener.ActivityActionClickListener;

import bundles.BundleUtils;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import contract.IJunkCleanDeveloperPresenter;
import contract.IJunkCleanDeveloperView;

import helpers.AppStoreHelper;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import java.util.ArrayList;

import mvp.PresenterBinding;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.junkclean.ui.presenter.JunkCleanDeveloperPresenter;

import storage.manager.ora.R;

@PresenterBinding(JunkCleanDeveloperPresenter.class)
public class MireRiaDeveloperActivity extends AppBaseActivity<IJunkCleanDeveloperPresenter>
        implements IJunkCleanDeveloperView {

    public static final int NO_ACTION = 0;

    // Item 2 is "Create Junks", item 3 is "Clean Empty Folders"
    public final ThinkItem.ClickListener junkItemClickListener =
            (position, id) -> {
                // These ids come from the counter in onCreate (2, then 3), so adding or reordering
                // items there changes which presenter call a tap makes.
                if (id == 2) {
                    presenterDelegate.getPresenter().createJunks();
                } else if (id == 3) {
                    presenterDelegate.getPresenter().cleanEmptyFolders();
                }
            };
    public final ThinkToggleItem.ToggleListener junkPathsToggleListener =
            new ThinkToggleItem.ToggleListener() {
                @Override
                public boolean canToggle(int id, boolean isOn) {
                    // Always returning true means the switch is never refused; the listener below
                    // only records the new state.
                    return true;
                }

                @Override
                public void onToggleChanged(int id, boolean isOn) {
                    // Only the "Show Junk Paths" toggle (id 1) is stored; any other id falls
                    // through and nothing is written.
                    if (id == 1) {
                        SharedPreferences preferences = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                        // With no preferences or editor the change is dropped quietly, so the
                        // switch can disagree with the stored value until the screen is rebuilt.
                        if (editor == null) {
                            return;
                        }
                        editor.putBoolean("show_junk_paths_enabled", isOn);
                        // apply() writes in the background; onCreate reads this same file and key,
                        // so the switch keeps its state on the next visit.
                        editor.apply();
                    }
                }
            };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleText("Junk Clean");
        configure.setOnBackClickListener(new ActivityActionClickListener(
                this, 1));
        configure.apply();

        ArrayList<ThinkItem> items = new ArrayList<>();

        AppStoreHelper.getInstance();
        SharedPreferences sharedPreferences = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        // A missing preferences file reads as off, matching the default passed to getBoolean.
        boolean isOnly = sharedPreferences != null && sharedPreferences.getBoolean("show_junk_paths_enabled", false);
        // The counter starts at 1 and goes up by one per item, giving 1, 2 and 3; the two
        // listeners above branch on exactly these values.
        int id = 1;
        ThinkToggleItem showJunkPathsItem = new ThinkToggleItem(this, id,
                "Show Junk Paths", isOnly);
        showJunkPathsItem.setToggleButtonClickListener(junkPathsToggleListener);
        items.add(showJunkPathsItem);

        id += 1;
        ThinkItem createJunksItem = new ThinkTextItem(this, id, "Create Junks");
        createJunksItem.setThinkItemClickListener(junkItemClickListener);
        items.add(createJunksItem);

        id += 1;
        ThinkItem cleanEmptyFoldersItem = new ThinkTextItem(this, id,
                "Clean Empty Folders");
        cleanEmptyFoldersItem.setThinkItemClickListener(junkItemClickListener);
        items.add(cleanEmptyFoldersItem);

        ThinkList tlMain = findViewById(R.id.tl_main);
        ThinkListAdapter mainAdapter = new ThinkListAdapter(items);
        tlMain.setAdapter(mainAdapter);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreateJunksComplete() {
        Toast.makeText(this, "Create junks complete.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showCleaningEmptyFoldersDialog(String text) {
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = "Cleaning...";
        // The caller's text is passed as the dialog parameter's id, while the shown message stays
        // "Cleaning...".
        parameter.id = text;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        BundleUtils.putParcelableArgument("parameter", parameter, fragment);
        fragment.listener = null;
        // This tag must equal the one given to dismissDialogByTag in onEmptyFoldersCleaned, or the
        // progress dialog stays open after the clean ends.
        fragment.show(getSupportFragmentManager(),
                "cleaning_empty_folders_progress_dialog");
    }

    @Override
    public final void onEmptyFoldersCleaned(int deletedCount) {
        dismissDialogByTag(
                "cleaning_empty_folders_progress_dialog");
        // Uses LENGTH_LONG so the count, for example "5 empty folders cleaned!", stays on screen a
        // little longer.
        Toast.makeText(this, deletedCount + " empty folders cleaned!", Toast.LENGTH_LONG).show();
    }
}
