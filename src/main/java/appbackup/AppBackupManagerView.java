package appbackup;

import android.content.Context;

import java.util.ArrayList;

import mvpview.MvpView;

/**
 * The backed-up apps screen as its presenter sees it.
 */
public interface AppBackupManagerView extends MvpView {
    /** Shows the backup files, newest first. */
    void showBackupList(ArrayList list);

    Context getContext();
}
