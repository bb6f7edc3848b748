package emptyfoldercontract;

/** The empty folder scan presenter: a scan request from the screen starts its scan. */
public interface EmptyFolderMainActions extends IEmptyFolderMainPresenter {

    void startScan();

    @Override
    default void scanEmptyFolders() {
        startScan();
    }
}
