package model;

/** The ad scene a result page shows its native ad in. */
public class AdPlacementHelper {

    public final String scene;

    public AdPlacementHelper(String scene) {
        this.scene = scene;
    }
}
