package com.ironsource;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import model.AdInfo;

import ora.lib.fileshredder.ui.presenter.FileShredderMainPresenter;

import ora.lib.main.ui.activity.InitEngineActivity;

import shreddermodel.ShredFileInfo;

/**
 * Delayed task by type: 5 shows the value of one info row of the engine init screen (a is the
 * activity, b the row) in place of its loading state; 6 turns the file shredder's picked uris (b)
 * into files for its presenter (a).
 */
public final class ck_2 implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public ck_2(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            case 6:
                // Resolves the picked files off the main thread, then hands them to the pick list.
                FileShredderMainPresenter presenter = (FileShredderMainPresenter) a;
                ArrayList<ShredFileInfo> files = new ArrayList<>();
                for (Object uri : (List<?>) b) {
                    ShredFileInfo file = ShredFileInfo.from((Uri) uri);
                    if (file != null) {
                        files.add(file);
                    }
                }
                presenter.handler.post(() -> {
                    if (presenter.view != null) {
                        presenter.view.addFiles(files);
                    }
                });
                break;
            default:
                InitEngineActivity activity = (InitEngineActivity) a;
                AdInfo item = (AdInfo) b;
                item.loading = false;
                activity.adapter.notifyItemChanged(activity.itemList.indexOf(item));
                break;
        }
    }
}
