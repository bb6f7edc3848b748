package shredcontract;

import android.content.Context;

import java.util.List;

import mvpview.MvpView;
import shreddermodel.ShredFileInfo;

/** The file shredder's pick list as its presenter drives it. */
public interface FileShredderMainView extends MvpView {
    Context getContext();

    void addFiles(List<ShredFileInfo> files);

    void showLoadingDialog();

    void hideLoadingDialog();
}
