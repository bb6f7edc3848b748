package shredcontract;

import java.util.ArrayList;

/** What the file shredder's pick list asks of its presenter. */
public interface FileShredderMainApi extends mvp.PhotoCompressSelectPresenter {
    /** Resolves the picked entries off the main thread and hands them to the view. */
    void shredFiles(ArrayList files);

    void cancelPendingCallbacks();
}
