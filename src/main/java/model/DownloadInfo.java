package model;

/** A download of the system download manager: its id and the address it comes from. */
public class DownloadInfo {

    public final long id;
    public final String url;

    public DownloadInfo(long id, String url) {
        this.id = id;
        this.url = url;
    }
}
