package recommend;

import android.content.Context;

/**
 * A feature suggested to the user on a card, and the place the card was shown.
 */
public class RecommendedFeature {
    /**
     * The source of cards shown on the home page; other sources are the task types whose result
     * page shows the card.
     */
    public static final int SOURCE_HOME_PAGE = 100;

    public final Context context;
    public final int source;

    public RecommendedFeature(Context context, int source) {
        this.context = context;
        this.source = source;
    }

    /**
     * The name the click events report for a source.
     */
    public static String getSourceName(int source) {
        return source == SOURCE_HOME_PAGE ? "home_page" : "task_result_" + source;
    }
}
