package model;

/** A page the secure browser visited: its address, title and when. */
public class HistoryItem {

    public final long id;
    public final String url;
    public String title;
    public long visitTime;

    public HistoryItem(long id, String url, String title, long visitTime) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.visitTime = visitTime;
    }
}
