package ora.photo.ui;

import mvp.PresenterFragment;

import presenter.PhotoCompressSelectPresenter;

/**
 * Restricts the presenter type to PhotoCompressSelectPresenter or its subclasses.
 */
public abstract class MvpBaseFragment<P extends PhotoCompressSelectPresenter> extends PresenterFragment<P> {
}
