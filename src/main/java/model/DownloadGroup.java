package model;

import java.util.ArrayList;

import downloadmodel.DownloadItem;

/** The downloads of one day, as the downloads screen lists them. */
public class DownloadGroup {

    /** The start of the day, in milliseconds since the epoch. */
    public final long day;
    public final ArrayList<DownloadItem> items = new ArrayList<>();

    public DownloadGroup(long day) {
        this.day = day;
    }
}
