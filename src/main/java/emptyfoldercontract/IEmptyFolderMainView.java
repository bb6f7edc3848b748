package emptyfoldercontract;

/** The empty folder scan screen. */
public interface IEmptyFolderMainView extends EmptyFolderMainView {
}
