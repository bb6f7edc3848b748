package emptyfoldercontract;

/** The empty folder clean screen: it shows how many folders were cleaned. */
public interface ICleanEmptyFolderView extends CleanEmptyFolderView {

    void showCleanResult(int count);

    @Override
    default void showFolderCount(int count) {
        showCleanResult(count);
    }
}
