package jw;

/** The disguise lock screen's presenter, as the screen names its type. */
public interface DisguiseLockMvpPresenter extends mvp.PhotoCompressSelectPresenter {
    /** Disguises every locked app. */
    void handlePrimaryAction();

    /** Stops disguising every locked app. */
    void handleSecondaryAction();
}
