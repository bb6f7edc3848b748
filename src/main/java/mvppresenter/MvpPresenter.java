package mvppresenter;

/**
 * The base MVP type, under this package's name.
 */
public interface MvpPresenter extends mvp.PhotoCompressSelectPresenter {
}
