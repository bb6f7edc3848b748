package ora.lib.appmanager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.listener3.MainMenuClickListener;

import appbackup.AppBackupManagerView;

import mvp.PresenterBinding;

import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

import storage.manager.ora.R;

/**
 * The backed-up APK files: tapping one offers to install it again, share it or delete it.
 */
@PresenterBinding(AppBackupManagerPresenter.class)
public class AppBackupManagerActivity extends ThemedBaseActivity<AppBackupManagerPresenter> implements AppBackupManagerView {
    public static final int DEFAULT_VALUE = 0;

    public final BackupAdapter adapter = new BackupAdapter();
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_backup_manager);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_backup_apps);
        configure.setOnBackClickListener(new MainMenuClickListener(this, 1));
        configure.apply();
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_backups);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showBackupList(ArrayList list) {
        adapter.files = list;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void installBackup(File file) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    public void shareBackup(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/vnd.android.package-archive");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void deleteBackup(File file) {
        file.delete();
        presenterHolder.getPresenter().loadBackups();
    }

    public void showBackupActions(File file) {
        CharSequence[] actions = {getString(R.string.restore), getString(R.string.share), getString(R.string.delete)};
        new AlertDialog.Builder(this).setTitle(file.getName()).setItems(actions, (dialog, which) -> {
            if (which == 0) {
                installBackup(file);
            } else if (which == 1) {
                shareBackup(file);
            } else {
                deleteBackup(file);
            }
        }).show();
    }

    @Override
    public android.content.Context getContext() {
        return this;
    }

    /** One row per backup file: its name and size. */
    public final class BackupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<File> files = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            File file = files.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(file.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(Formatter.formatShortFileSize(AppBackupManagerActivity.this, file.length()));
            holder.itemView.setOnClickListener(v -> showBackupActions(file));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
