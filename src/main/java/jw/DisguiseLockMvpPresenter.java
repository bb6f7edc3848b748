package jw;

/** The disguise lock screen's presenter, as the screen names its type. */
public interface DisguiseLockMvpPresenter extends mvp.PhotoCompressSelectPresenter {
}
