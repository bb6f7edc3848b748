package models;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;

/** Files with the same content, and which of them the user chose to delete. */
public class DuplicateGroup {

    public final List<FileInfo> files = new ArrayList<>();
    public final HashSet<FileInfo> selectedFiles = new HashSet<>();
}
