package contract;

import java.util.List;
import model.HistoryItem;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface EditUrlView extends MvpView {
    void setHighlightedUrl(String subString);

    void setHistory(List<HistoryItem> histories);
}
