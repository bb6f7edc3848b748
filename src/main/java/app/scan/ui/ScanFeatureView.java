/*
 * MVP view contract that lets a presenter show a title, a message, content, items with an enabled
 * flag, or an error, and read the view's Context.
 */
package app.scan.ui;

import android.content.Context;

import mvp.MvpView;

public interface ScanFeatureView extends MvpView {
    void showMessage(String message);

    void showTitle(String title);

    void setEnabled(boolean enabled);

    Context getContext();

    void showContent();

    void showItem(String name, boolean enabled);

    void showError();
}
