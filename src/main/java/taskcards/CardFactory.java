package taskcards;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cardmodel.TaskCard;
import recommend.RecommendCard;

/**
 * The place a set of recommendation cards is built for: the context, the task type whose result
 * page shows them (100 for the home page) and the ad scene.
 */
public final class CardFactory extends RecommendCard {
    public final String scene;

    public CardFactory(Context context, int type, String scene) {
        super(context, type);
        this.scene = scene;
    }

    /**
     * Picks at most count of the cards at random.
     */
    public static ArrayList<TaskCard> select(int count, List<TaskCard> cards) {
        ArrayList<TaskCard> shuffled = new ArrayList<>(cards);
        Collections.shuffle(shuffled);
        return new ArrayList<>(shuffled.subList(0, Math.max(0, Math.min(count, shuffled.size()))));
    }
}
