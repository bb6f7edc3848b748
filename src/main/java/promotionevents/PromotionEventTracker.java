package promotionevents;

/**
 * Reports promotion events. The application registers its log tag at start.
 */
public final class PromotionEventTracker {
    private PromotionEventTracker() {
    }
}
