/*
 * Adds reload, an empty state and a selected package set to the extended type.
 */
package ui.contract;

import java.util.HashSet;

import mvpbase.PhotoCompressSelectPresenter;

public interface ResultView extends PhotoCompressSelectPresenter {

    void reload();
    void showEmptyState();
    void setSelectedPackages(HashSet hashSet);
}
