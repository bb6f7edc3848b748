package recommend;

import android.content.Context;

/**
 * A recommended feature card, {@link RecommendedFeature} under this name.
 */
public class RecommendCard extends RecommendedFeature {

    public RecommendCard(Context context, int source) {
        super(context, source);
    }

    public static String sourceName(int source) {
        return getSourceName(source);
    }
}
