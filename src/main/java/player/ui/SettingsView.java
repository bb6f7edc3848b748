package player.ui;

import android.content.Context;

import java.util.Vector;

import model.RiskItem;
import model.ScanItem;

import mvpview.MvpView;

/**
 * View contract for a settings screen built on a Vector-backed item list, with dialogs and
 * messages.
 */
public interface SettingsView extends MvpView {
    Context getContext();

    void showProgress();

    void showDialog();

    void hideDialog();

    void showItemA(RiskItem item);

    void showItemB(RiskItem item);

    void showItemC(RiskItem item);

    void showItemD(RiskItem item);

    void setItems(Vector items);

    void clearItems();

    void setEnabled(boolean enabled);

    void showMessage(String message);

    void reset();

    void dismiss();

    default void showNetAccessResult(ScanItem item) {
        showItemA(item);
    }

    default void showWifiAuthResult(ScanItem item) {
        showItemB(item);
    }

    default void showSslSplitResult(ScanItem item) {
        showItemC(item);
    }

    default void showSslStripResult(ScanItem item) {
        showItemD(item);
    }
}
