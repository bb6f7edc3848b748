package contract;

import mvp.Presenter;

/**
 * What the Secure Browser address screen asks of its presenter; typed text is submitted to filter
 * the history.
 */
public interface EditUrlPresenter extends Presenter {
    void submitUrl(String text);

    default void filterHistory(String text) {
        submitUrl(text);
    }

    void detachView();

    void highlightClipboardUrl();

    void clearUrl();

    void deleteHistory(long createdAt, String url);

    void saveHistory(String url);
}
