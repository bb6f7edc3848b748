package emptyfoldermodel;

/** A folder that holds nothing, or only folders that hold nothing. */
public class EmptyFolderInfo {

    public final String path;

    public EmptyFolderInfo(String path) {
        this.path = path;
    }
}
