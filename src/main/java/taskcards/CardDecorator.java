package taskcards;

import java.util.function.Consumer;

import cardmodel.FeatureCard;
import cardmodel.TaskCard;

/**
 * Styles the cards shown on the home page: feature cards there keep the page's plain card
 * background instead of the result page's colours.
 */
public final class CardDecorator implements Consumer<TaskCard> {

    @Override
    public void accept(TaskCard card) {
        if (card instanceof FeatureCard) {
            ((FeatureCard) card).backgroundColor = 0;
        }
    }
}
