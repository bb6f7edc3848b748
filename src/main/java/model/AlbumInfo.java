package model;

import java.util.ArrayList;

import ora.lib.jalrivia.ui.models.ImageModel;

/** One photo album: its name and its images. */
public class AlbumInfo {

    public final String name;
    public final ArrayList<ImageModel> images = new ArrayList<>();

    public AlbumInfo(String name) {
        this.name = name;
    }
}
