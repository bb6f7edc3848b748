package loading;

/** A screen that shows a loading view while it waits. */
public interface LoadingView {
    void hideLoading();
}
