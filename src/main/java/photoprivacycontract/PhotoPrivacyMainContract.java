package photoprivacycontract;

import java.util.ArrayList;

/**
 * The photo privacy presenter: removes the location from photos and reloads them.
 */
public interface PhotoPrivacyMainContract extends mvp.PhotoCompressSelectPresenter {
    void cleanPhotos(ArrayList paths);

    void refreshPhotos();
}
