package browsermodel;

import model.HistoryItem;

/**
 * A page in the secure browser's history: its row id, url and title.
 */
public class HistoryInfo extends HistoryItem {

    public HistoryInfo(long id, String url, String title) {
        super(id, url, title, 0L);
    }
}
