package promotionconfig;

/**
 * Provides the promotions' configuration. The application registers its log tag at start.
 */
public final class PromotionConfigProvider {
    private PromotionConfigProvider() {
    }
}
