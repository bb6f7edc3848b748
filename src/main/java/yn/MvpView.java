package yn;

/**
 * A view a presenter drives, under this package's name.
 */
public interface MvpView extends mvpview.MvpView {
}
