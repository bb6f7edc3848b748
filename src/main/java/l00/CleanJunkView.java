package l00;

import android.content.Context;

import junkviews.MireRiaView;
import mvp.MvpView;

/** The junk cleaning screen as its presenter drives it. */
public interface CleanJunkView extends MvpView, MireRiaView {
    @Override
    Context getContext();

    void startCleaningAnimation();

    void showCleanComplete(long junkCleaned);

    @Override
    default void showCleanedSize(long size) {
        showCleanComplete(size);
    }

    /** A cancelled clean leaves the screen as it is. */
    @Override
    default void onCleanCancelled() {
    }
}
