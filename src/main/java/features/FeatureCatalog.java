package features;

import logging.Logger;

/** The features the home screen offers, each with its icon, title and whether it shows a red dot. */
public final class FeatureCatalog {

    public static final Logger logger = Logger.forClass(FeatureCatalog.class);

    private FeatureCatalog() {
    }

    /** One feature of the home screen. */
    public static class FeatureEntry {
        public final String featureId;
        public final int iconRes;
        public final int titleRes;
        public final boolean showRedDot;

        public FeatureEntry(String featureId, int iconRes, int titleRes, boolean showRedDot) {
            this.featureId = featureId;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.showRedDot = showRedDot;
        }
    }
}
