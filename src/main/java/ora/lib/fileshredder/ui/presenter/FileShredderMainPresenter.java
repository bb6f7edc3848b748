/*
 * Hands a non-empty file list to a background executor and can drop every callback queued on its
 * main-thread handler.
 */
package ora.lib.fileshredder.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.ck_2;

import im.AppExecutors;
import core.Logger;

import java.util.ArrayList;

import shredcontract.FileShredderMainApi;
import shredcontract.FileShredderMainView;
import mvpbase.BasePresenter;

public class FileShredderMainPresenter extends BasePresenter<FileShredderMainView> implements FileShredderMainApi, shreddercontract.FileShredderMainActions {

    public static final int initialIndex = 0;
    private static final Logger logger = Logger.of(FileShredderMainPresenter.class);
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void shredFiles(ArrayList files) {
        // An empty list returns at once without scheduling any work.
        if(files.isEmpty()){
            return;
        }
        AppExecutors.executor.execute(new ck_2(6,this,files));
    }

    @Override
    public void cancelPendingCallbacks() {
        // Passing null clears every pending Runnable and message on the handler.
        this.handler.removeCallbacksAndMessages(null);
    }
}
