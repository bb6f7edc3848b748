package xn;

/**
 * The base MVP type, under this package's name.
 */
public interface JalriViaSelectPresenter extends mvp.PhotoCompressSelectPresenter {
}
