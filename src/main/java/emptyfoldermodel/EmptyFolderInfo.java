package emptyfoldermodel;

import androidx.documentfile.provider.DocumentFile;

/** A folder that holds nothing, or only folders that hold nothing. */
public class EmptyFolderInfo {

    public final String path;
    /** The folder as reached through a folder grant (Android/data), else null. */
    public final DocumentFile document;

    public EmptyFolderInfo(String path) {
        this(path, null);
    }

    public EmptyFolderInfo(String path, DocumentFile document) {
        this.path = path;
        this.document = document;
    }
}
