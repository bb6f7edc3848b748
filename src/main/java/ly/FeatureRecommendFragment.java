package ly;

import androidx.fragment.app.Fragment;

import im.Logger;

/** A card recommending another feature; its button asks the hosting screen to act. */
public class FeatureRecommendFragment extends Fragment {
    public static final Logger LOG = new Logger("FeatureRecommendFragment");

    /** The screen hosting the card, told when its button is tapped. */
    public interface Host {
        void onRecommendAction();
    }
}
