package shred;

/** The part of the shredding presenter a cancel confirmation needs. */
public interface ShredFilePresenter {
    /** Stops shredding after the file in progress. */
    void cancelShred();
}
