package l00;

import h00.JunkItemSet;
import mvp.PhotoCompressSelectPresenter;

/** Presenter of the junk cleaning screen. */
public interface CleanJunkPresenterContract extends PhotoCompressSelectPresenter {

    /**
     * Cleans the items; appCacheToClean and appCacheCleaned are the app cache size picked and the
     * part of it already freed.
     */
    void cleanItems(JunkItemSet junkItems, long appCacheToClean, long appCacheCleaned);

    boolean isCleanFinished();

    long getCleanedSize();

    /** A clean was started and has neither finished nor been cancelled. */
    boolean needsCleaning();
}
