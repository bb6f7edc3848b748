package fenbevex.view;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mvp.presenter.PhotoCompressSelectPresenter;

/**
 * Shows a list with its selected set, or grouped items.
 */
public interface SelectionResultView extends PhotoCompressSelectPresenter {
    void showSelection(List list, HashSet hashSet);

    void showGroups(ArrayList list);
}
