package licensetext;

import android.content.Context;

import pricing.PriceFormatter;
import product.ProductItem;

/** The texts shown around the buy button for the chosen product. */
public final class SkuTextFormatter {

    private SkuTextFormatter() {
    }

    /** The discount off the base price, such as "-20%"; empty when the product has none. */
    public static String getDiscountText(Context context, ProductItem item) {
        if (!item.hasDiscount()) {
            return "";
        }
        return "-" + (int) (100.0d * item.discountRate) + "%";
    }

    /** The claim under the buy button; empty for a one-time purchase. */
    public static String getFooterText(Context context, ProductItem item) {
        return PriceFormatter.getClaimText(context, item);
    }
}
