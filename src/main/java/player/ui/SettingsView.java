package player.ui;

import android.content.Context;

import java.util.Vector;

import model.Item;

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

    void showItem(Item item);

    void updateItem(Item item);

    void selectItem(Item item);

    void removeItem(Item item);

    void setItems(Vector items);

    void clearItems();

    void setEnabled(boolean enabled);

    void showMessage(String message);

    void reset();

    void dismiss();
}
