package fenbevex.view;

import android.content.Context;

import java.util.ArrayList;

import mvp.view.MvpView;

/**
 * Clean-up screen: loading, progress, count, messages, errors and found items.
 */
public interface CleanUpView extends MvpView {
    void showLoading();

    void showProgress(int i);

    void showCount(int i);

    Context getContext();

    void hideLoading();

    void showMessage(int i, String str);

    void showError(int i, String str);

    void showItems(ArrayList list);
}
