package cz;

import java.util.List;

import models.DuplicateGroup;

import mvpview.MvpView;

/**
 * The duplicate files screen as its presenter sees it.
 */
public interface DuplicateFilesView extends MvpView {

    void showDuplicateGroups(List<DuplicateGroup> groups);

    void showDeleteResult(List<DuplicateGroup> groupsLeft, long freedSize);
}
