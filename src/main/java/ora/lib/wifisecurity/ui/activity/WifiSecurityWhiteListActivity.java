/*
 * Manages the Wi-Fi white list. The main RecyclerView lists white-listed networks with a remove
 * button, a count and empty states. A bottom-sheet fragment lists other networks that can be
 * added. The presenter feeds both through the ListView callbacks. appendEntries fills the main
 * list, showEntry drops one entry from it, showEntries fills the sheet's list, and removeEntry
 * drops one entry from the sheet. The activity reaches the sheet only by looking up the fragment
 * tag AddWhiteListBottomSheetDialog, and it skips the update when the sheet or its views are
 * absent. Both lists are ListAdapters, so every change is sent as a fresh list copy.
 */
package ora.lib.wifisecurity.ui.activity;

import player.ui.ListView;
import player.ui.SelectionView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.facebook.appevents.AppEventsHelper;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import action.AddWhiteListAction;
import mvp.PresenterBinding;
import bottomsheet.BaseBottomSheetDialog;
import handlers.TitleBackClickListener;
import callback.ItemClickListener;
import listener.RemoveEntryClickListener;
import model.WifiEntry;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import storage.manager.ora.R;

@PresenterBinding(WifiSecurityWhiteListPresenter.class)
public class WifiSecurityWhiteListActivity extends AppBaseActivity<SelectionView> implements ListView {

    public static final int INITIAL_INDEX = 0;
    public View headerView;
    public View emptyView;
    public TextView countText;
    public RecyclerView whiteListView;
    /**
     * Diffs rows through WifiEntry.DiffCallback. Each bound row shows the entry's name and gets a
     * RemoveEntryClickListener tied to that holder and that entry.
     */
    public final ListAdapter whiteListAdapter = new ListAdapter(new WifiEntry.DiffCallback()) {

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WhiteListViewHolder viewHolder = (WhiteListViewHolder) holder;
            WifiEntry whiteListEntry = (WifiEntry) this.getItem(position);
            viewHolder.labelText.setText(whiteListEntry.name);
            viewHolder.removeButton.setOnClickListener(new RemoveEntryClickListener(viewHolder, whiteListEntry));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WhiteListViewHolder(parent);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_security_white_list_main);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        ArrayList<TitleBar.TitleButton> titleArrayList = new ArrayList<>();
        titleArrayList.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_add), new TitleBar.ButtonText(R.string.add), new AddWhiteListAction(this)));
        // Shown as its word: the add icon has no art of its own.
        titleArrayList.get(0).type = 1;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_white_list);
        titleBar.titleButtons = titleArrayList;
        configure.setBackClickListener(new TitleBackClickListener(this, 1));
        configure.apply();
        headerView = findViewById(R.id.v_header);
        emptyView = findViewById(R.id.v_empty_view);
        countText = findViewById(R.id.tv_count);
        whiteListView = findViewById(R.id.rv_wifi_white_list);
        // The layout manager and adapter are attached before the first presenter call below, so an
        // early appendEntries has a ready list to fill.
        whiteListView.setHasFixedSize(true);
        whiteListView.setLayoutManager(new LinearLayoutManager(this));
        whiteListView.setAdapter(whiteListAdapter);

        presenterHolder.getPresenter().clearSelection();
    }

    @Override
    public final void appendEntries(ArrayList whiteListEntries) {
        findViewById(R.id.pb_loading).setVisibility(View.GONE);
        if (whiteListEntries.isEmpty()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            whiteListView.setVisibility(View.GONE);
            countText.setText(String.valueOf(0));
        } else {
            headerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            whiteListView.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(whiteListEntries.size()));
            // A new list object is submitted because ListAdapter ignores a submitList call that
            // passes the list instance it already holds, and diffs need a separate old list to
            // compare against.
            ArrayList whiteListEntriesCopy = new ArrayList(whiteListEntries);
            whiteListAdapter.submitList(whiteListEntriesCopy);
        }
    }

    @Override
    public final void refreshList() {
        // Only shows the spinner. The next appendEntries call hides it.
        findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public final void removeEntry(final WifiEntry whiteListEntity) {
        presenterHolder.getPresenter().clearSelection();
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");
        if (dialogFragment instanceof WifiSecurityWhiteListActivity.AddWhiteListDialogFragment) {
            WifiSecurityWhiteListActivity.AddWhiteListDialogFragment fragment = (WifiSecurityWhiteListActivity.AddWhiteListDialogFragment) dialogFragment;
            final ListAdapter adapter = fragment.alternativeAdapter;
            // alternativeListView is null until the sheet's onCreateView has run, so this check
            // keeps a sheet without views untouched.
            if (fragment.alternativeListView != null) {
                ArrayList whiteListEntries = new ArrayList(adapter.getCurrentList());
                whiteListEntries.remove(whiteListEntity);
                adapter.submitList(whiteListEntries);
            }
        }
    }

    @Override
    public final void showEntries(ArrayList whiteListEntries) {
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");
        if (dialogFragment instanceof WifiSecurityWhiteListActivity.AddWhiteListDialogFragment) {
            WifiSecurityWhiteListActivity.AddWhiteListDialogFragment fragment = (WifiSecurityWhiteListActivity.AddWhiteListDialogFragment) dialogFragment;
            View loadingView = fragment.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                if (whiteListEntries.isEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.alternativeListView.setVisibility(View.GONE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.alternativeListView.setVisibility(View.VISIBLE);
                    ArrayList copied = new ArrayList(whiteListEntries);
                    fragment.alternativeAdapter.submitList(copied);
                }
            }
        }
    }

    @Override
    public final void showEntry(final WifiEntry whiteListEntity) {
        ArrayList whiteListEntries = new ArrayList(whiteListAdapter.getCurrentList());
        whiteListEntries.remove(whiteListEntity);
        whiteListAdapter.submitList(whiteListEntries);
        if (whiteListEntries.isEmpty()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            whiteListView.setVisibility(View.GONE);
        } else {
            countText.setText(String.valueOf(whiteListEntries.size()));
            headerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            whiteListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row for one white-listed network. Because it is an inner class, each holder keeps a
     * reference to this activity. The view lookups in the field initializers run after super has
     * set itemView.
     */
    public final class WhiteListViewHolder extends RecyclerView.ViewHolder {

        public final TextView labelText = this.itemView.findViewById(R.id.tv_label);
        public final View removeButton = this.itemView.findViewById(R.id.btn_remove);

        public WhiteListViewHolder(ViewGroup parent) {
            super(AppEventsHelper.a(parent, R.layout.list_item_white_list_wifi, parent, false));
        }
    }

    /**
     * Bottom sheet that lists networks which can be added. Its views and adapter are fed and
     * trimmed by the host activity's showEntries and removeEntry.
     */
    public static class AddWhiteListDialogFragment extends BaseBottomSheetDialog<WifiSecurityWhiteListActivity> {

        public RecyclerView alternativeListView;
        public View loadingView;
        public View emptyView;
        /**
         * Each row shows the entry's name, and its add button gets an ItemClickListener built with
         * that holder, that entry and 1.
         */
        public final ListAdapter alternativeAdapter = new ListAdapter(new WifiEntry.DiffCallback()) {
            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                AlternativeWifiViewHolder viewHolder = (AlternativeWifiViewHolder) holder;
                final WifiEntry whiteListEntry = (WifiEntry) this.getItem(position);
                viewHolder.labelText.setText(whiteListEntry.name);
                viewHolder.addButton.setOnClickListener(new ItemClickListener(viewHolder, whiteListEntry, 1));
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AlternativeWifiViewHolder(parent);
            }
        };

        @Override
        public final void onStart() {
            super.onStart();
            WifiSecurityWhiteListActivity mainActivity = (WifiSecurityWhiteListActivity) this.getActivity();
            if (mainActivity != null) {
                SelectionView settingsView = mainActivity.presenterHolder.getPresenter();
                settingsView.notifyChanged();
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_wifi_add_white_list, container, false);
            loadingView = view.findViewById(R.id.pb_loading);
            emptyView = view.findViewById(R.id.v_empty_view);
            alternativeListView = view.findViewById(R.id.rv_wifi_alternative_list);
            alternativeListView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            alternativeListView.setAdapter(alternativeAdapter);
            return view;
        }

        /**
         * Row for one candidate network, inflated from list_item_alternative_wifi through
         * AppEventsHelper.a, with its label and add-button lookups done after super has set
         * itemView.
         */
        public final class AlternativeWifiViewHolder extends RecyclerView.ViewHolder {

            public final TextView labelText = this.itemView.findViewById(R.id.tv_label);
            public final View addButton = this.itemView.findViewById(R.id.btn_add);

            public AlternativeWifiViewHolder(ViewGroup parent) {
                super(AppEventsHelper.a(parent, R.layout.list_item_alternative_wifi, parent, false));
            }
        }
    }
}
