package gameads;

import ads.AdManager;
import logging.Logger;

/** Logs the native ad shown on the game box page. */
public final class AdListenerImpl implements AdManager.NativeAdCallback {

    public static final Logger logger = Logger.forClass(AdListenerImpl.class);

    @Override
    public void onAdClosed() {
        logger.debug("Game box native ad closed");
    }

    @Override
    public void onAdShowed() {
        logger.debug("Game box native ad showed");
    }
}
