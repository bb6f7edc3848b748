package shredcontract;

import android.content.Context;

import java.util.ArrayList;

import mvpview.MvpView;

/** The shredding progress page as its presenter drives it. */
public interface ShredFileView extends MvpView {
    Context getContext();

    /**
     * Reports {@code success} of {@code total} files handled; {@code failures} holds the
     * shredmodel.ShredItem entries that could not be shredded.
     */
    void updateProgress(int success, int total, ArrayList failures, boolean immediately);
}
