package ora.lib.duplicatefiles.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import adapters.DuplicateFilesAdapter;

import app.ui.listener2.ActionClickListener;
import app.ui.listener2.ActivityCallbacks;
import app.ui.listener2.ConfirmDeleteClickListener;
import app.ui.listener2.DialogActionListener;
import app.ui.listener2.FilterItemClickListener;
import app.ui.listener2.MultiClickListener;

import cz.DuplicateFilesView;

import models.DuplicateGroup;

import mvp.PresenterBinding;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;
import ora.lib.elvifen.model.FileInfo;

import storage.manager.ora.R;

import ui.contract.ResultView;

/**
 * Finds files with the same content and lets the user delete the extra copies: a group per set
 * of duplicates, with a filter to select all, all but one of each group, or none.
 */
@PresenterBinding(DuplicateFilesMainPresenter.class)
public class DuplicateFilesMainActivity extends AppBaseActivity<ResultView> implements DuplicateFilesView {

    public DuplicateFilesAdapter adapter;
    public RecyclerView recyclerView;
    public View scanningView;
    public TextView emptyView;
    public Button deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_files_main);
        List<TitleBar.TitleButton> buttons = new ArrayList<>();
        buttons.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_filter),
                new TitleBar.ButtonText(R.string.select), new ActivityCallbacks(this)));
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_duplicate_files);
        configure.titleBar.titleButtons = buttons;
        configure.setOnBackClickListener(new ActionClickListener(this, 0));
        configure.apply();

        scanningView = findViewById(R.id.v_scanning);
        emptyView = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.rv_duplicate_files);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DuplicateFilesAdapter();
        recyclerView.setAdapter(adapter);
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new MultiClickListener(this, 0));

        if (savedInstanceState == null) {
            showScanning();
            ((cz.DuplicateFilesPresenter) presenterDelegate.getPresenter()).startScan();
        }
    }

    public void showScanning() {
        scanningView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }

    /** The scan's groups; each starts with all but its last file selected. */
    public void showDuplicateGroups(List<DuplicateGroup> groups) {
        scanningView.setVisibility(View.GONE);
        for (DuplicateGroup group : groups) {
            group.selectedFiles.clear();
            for (int i = group.files.size() - 2; i >= 0; i--) {
                group.selectedFiles.add(group.files.get(i));
            }
        }
        adapter.setGroups(groups);
        adapter.updateSelection();
        adapter.notifyDataSetChanged();
        boolean empty = groups.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** After deleting: tells how much was freed and shows the groups left. */
    public void showDeleteResult(List<DuplicateGroup> groupsLeft, long freedSize) {
        Toast.makeText(this, getString(R.string.text_space_freed, Formatter.formatShortFileSize(this, freedSize)), Toast.LENGTH_SHORT).show();
        showDuplicateGroups(groupsLeft);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** Asks before deleting the selected copies. */
    public static class ConfirmDeleteDuplicateFilesDialogFragment extends ThinkDialogFragment.HostedDialogFragment<DuplicateFilesMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            builder.setMessage(R.string.text_confirm_delete_files);
            builder.setPositiveButton(R.string.delete, new ConfirmDeleteClickListener(this));
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }

    /** Quick selections over all groups. */
    public static class FilterDialogFragment extends ThinkDialogFragment.HostedDialogFragment<DuplicateFilesMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] items = {getString(R.string.select_all), getString(R.string.select_all_but_one), getString(R.string.deselect_all)};
            int[] messageIds = {R.string.toast_all_selected, R.string.toast_all_but_one_selected, R.string.toast_all_deselected};
            ListView listView = new ListView(requireContext());
            listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items));
            listView.setOnItemClickListener(new FilterItemClickListener(this, messageIds));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.select);
            builder.customView = listView;
            return builder.create();
        }
    }

    /** A file's details, with a button to open it. */
    public static class FileInfoDialogFragment extends ThinkDialogFragment.HostedDialogFragment<DuplicateFilesMainActivity> {
        public FileInfo fileInfo;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            fileInfo = requireArguments().getParcelable("file_info");
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(fileInfo.getName());
            builder.setMessage(fileInfo.path + "\n" + Formatter.formatShortFileSize(requireContext(), fileInfo.size));
            builder.setPositiveButton(R.string.open, new DialogActionListener(this, 0));
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }
}
