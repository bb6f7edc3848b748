package junkviews;

/** The screen that cleans empty folders, as the clean task reports to it. */
public interface EmptyFolderView {
    /** The clean with this task id was cancelled. */
    void showCancelled(String taskId);

    void showDeletedFolderCount(int count);
}
