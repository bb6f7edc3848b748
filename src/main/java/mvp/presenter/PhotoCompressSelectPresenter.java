package mvp.presenter;

/**
 * The base MVP type, under this package's name.
 */
public interface PhotoCompressSelectPresenter extends mvp.PhotoCompressSelectPresenter {
}
