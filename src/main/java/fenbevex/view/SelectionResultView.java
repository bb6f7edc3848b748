/*
 * Extends PhotoCompressSelectPresenter with two calls: one takes a list plus a set as a selection
 * result, the other takes an item list.
 */
package fenbevex.view;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mvp.presenter.PhotoCompressSelectPresenter;

public interface SelectionResultView extends PhotoCompressSelectPresenter {
    void showSelectionResult(List list, HashSet hashSet);

    void showItems(ArrayList list);
}
