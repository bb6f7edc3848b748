package browsermodel;

/**
 * A page in the secure browser's history: its row id, url and title.
 */
public class HistoryInfo {
    public final long id;
    public final String url;
    public final String title;

    public HistoryInfo(long id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }
}
