/*
 * Lists recorded break-in alerts from a cursor supplied by the bound BreakInAlertListPresenter,
 * and lets the user select and delete alerts in an edit mode. onCreate builds the title bar with a
 * hidden edit button and a settings button, sets up the recycler and its adapter, and asks the
 * presenter to load. The presenter answers through the AlertListView callbacks, which swap the
 * adapter's cursor and adjust the edit button's visibility. The selection state lives in the
 * adapter and is shared by setEditMode, onBackPressed and the callbacks that leave edit mode.
 */
package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import applock.ui.adapter.BreakInAlertListAdapter;

import app.ui.callback.ActivityActionClickListener;
import app.ui.callback.ActivityDialogClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.PartialCheckBox;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import contract.AlertListPresenter;
import contract.AlertListView;

import data.AlertCursor;

import edit.EditModeClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import app.lock.listener.ActionDialogClickListener;
import app.lock.listener.BreakInAlertDeleteConfirmListener;
import app.lock.listener.BreakInAlertListConfirmListener;
import app.lock.listener.BreakInAlertListListener;

import logging.Logger;

import mvp.PresenterBinding;

import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;

import app.ui.listener3.ActionClickListener;

import storage.manager.ora.R;

@PresenterBinding(BreakInAlertListPresenter.class)
public class BreakInAlertListActivity extends AppLockSecureBaseActivity<AlertListPresenter> implements AlertListView {
    public static final core.Logger logger = new core.Logger("BreakInAlertListActivity");
    public static final int dimOverlayColor = Color.parseColor("#1A000000");
    /**
     * Holds the cursor, whether selection mode is on and the map of selected items; setEditMode
     * and onBackPressed read and reset that state.
     */
    public BreakInAlertListAdapter alertAdapter;
    /**
     * The edit button in the title bar, which stays hidden until a load reports at least one
     * alert.
     */
    public TitleBar.TitleButton editItem;
    public TitleBar titleBar;
    /**
     * Replaces the normal title bar in edit mode, and holds the close, delete, select-all and
     * selected-count views.
     */
    public ViewGroup editTitleBar;
    public TextView selectedCountText;
    public PartialCheckBox selectAllCheckBox;
    public ImageView deleteButton;

    @Override
    public final void onBackPressed() {
        if (alertAdapter.selectionMode) {
            setEditMode(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_break_in_alert_list_edit);

        ArrayList<TitleBar.TitleButton> titleButtonItems = new ArrayList<>();
        TitleBar.TitleButton editItem = new TitleBar.TitleButton(
                new TitleBar.ButtonIcon(R.drawable.ic_vector_edit),
                new TitleBar.ButtonText(R.string.edit), new EditModeClickListener(this));
        this.editItem = editItem;
        // Starts hidden because the list has no rows until the presenter delivers a cursor.
        editItem.visible = false;
        titleButtonItems.add(editItem);
        titleButtonItems.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_setting),
                new TitleBar.ButtonText(io.bidmachine.R.string.settings), new BreakInAlertListListener(this)));

        titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure titleConfigure = titleBar.getConfigure();
        titleBar.titleButtons = titleButtonItems;
        titleConfigure.setTitle(R.string.title_break_in_alerts);
        titleConfigure.setBackButtonClickListener(new ActivityActionClickListener(this, 1));
        titleConfigure.apply();

        ThinkRecyclerView listView = findViewById(R.id.trv_break_in_alerts);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setEmptyView(findViewById(R.id.ll_empty_view));

        // The adapter starts in normal mode, with an empty selection map and an AlertCursor built
        // over null, so it can be bound before any data arrives.
        BreakInAlertListAdapter adapter = new BreakInAlertListAdapter();
        adapter.selectionMode = false;
        adapter.selectedItems = new HashMap<>();
        adapter.alertCursor = new AlertCursor(null, 0);
        alertAdapter = adapter;
        listView.setAdapter(adapter);

        // Receives selection changes, and setEditMode pushes an empty map to it on every mode
        // change.
        alertAdapter.listener = new BreakInAlertUpdater(this);

        editTitleBar = findViewById(R.id.rl_edit_title_bar);
        findViewById(R.id.iv_turn_off_edit).setOnClickListener(new ActivityDialogClickListener(this, 1));
        deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(new ActionDialogClickListener(this, 0));

        selectedCountText = findViewById(R.id.tv_selected_count);

        selectAllCheckBox = findViewById(R.id.cb_select);
        selectAllCheckBox.setCheckState(2);
        selectAllCheckBox.setOnClickListener(new ActionClickListener(this, 1));

        BreakInAlertListHelper.getInstance().onListCreated();
        // Results come back through the AlertListView callbacks below, starting with
        // onAlertsLoaded.
        presenterDelegate.getPresenter().loadAlerts();
    }

    @Override
    public final void onDestroy() {
        // Swapping in null detaches the current cursor from the adapter before the activity is
        // destroyed.
        alertAdapter.swapCursor(null);
        super.onDestroy();
    }

    /**
     * Every mode change clears the selection first, redraws all rows and reports the now-empty map
     * to the listener, so no stale selection survives. The two title bars are then switched so
     * that exactly one of them is visible.
     */
    public final void setEditMode(boolean isEditMode) {
        BreakInAlertListAdapter adapter = alertAdapter;
        HashMap selectedMap = adapter.selectedItems;
        selectedMap.clear();

        adapter.selectionMode = isEditMode;
        adapter.notifyDataSetChanged();

        BreakInAlertUpdater breakInAlertUpdater = adapter.listener;
        if (breakInAlertUpdater != null) {
            breakInAlertUpdater.updateSelection(selectedMap);
        }

        if (isEditMode) {
            titleBar.setVisibility(View.GONE);
            editTitleBar.setVisibility(View.VISIBLE);

        } else {
            titleBar.setVisibility(View.VISIBLE);
            editTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAlertsLoaded(Cursor alertCursor) {
        alertAdapter.swapCursor(alertCursor);
        alertAdapter.notifyDataSetChanged();
        // Edit is offered only when there is at least one alert: 0 rows keeps the button hidden,
        // and 3 rows shows it.
        editItem.visible = alertAdapter.getItemCount() > 0;
        titleBar.refresh();
    }

    @Override
    public final void onAlertRemoved(Cursor alertCursor, int itemPosition) {
        alertAdapter.swapCursor(alertCursor);
        alertAdapter.notifyItemRemoved(itemPosition);
        if (alertCursor.getCount() <= 0 && editItem != null) {
            editItem.visible = false;
            titleBar.refresh();
        }

        setEditMode(false);
    }

    @Override
    public final void onAlertsReset() {
        alertAdapter.swapCursor(null);
        alertAdapter.notifyDataSetChanged();
        if (editItem != null) {
            editItem.visible = false;
            titleBar.refresh();
        }

        setEditMode(false);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onAlertsCursorLoaded(Cursor alertCursor) {
        alertAdapter.swapCursor(alertCursor);
        alertAdapter.notifyDataSetChanged();
        if (alertCursor.getCount() <= 0 && editItem != null) {
            editItem.visible = false;
            titleBar.refresh();
        }

        setEditMode(false);
    }

    /**
     * Asks for confirmation before clearing the alerts. The delete button hands off to
     * BreakInAlertListConfirmListener, and cancel has no listener.
     */
    public static class ConfirmClearAlertsDialog extends ThinkDialogFragment.HostedDialogFragment<BreakInAlertListActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_clear_break_in_alerts);
            builder.setPositiveButton(R.string.delete, new BreakInAlertListConfirmListener(this), true);
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }

    /**
     * Asks for confirmation before deleting; the delete button hands off to
     * BreakInAlertDeleteConfirmListener.
     */
    public static class ConfirmDeleteAlertDialog extends ThinkDialogFragment.HostedDialogFragment<BreakInAlertListActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_delete_break_in_alert);
            builder.setPositiveButton(R.string.delete, new BreakInAlertDeleteConfirmListener(this), true);
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }
}
