package pricing;

import android.content.Context;

import billing.BillingPeriod;
import billing.PriceInfo;
import billing.SaleOffer;
import product.CurrencyInfo;
import product.ProductItem;
import storage.manager.ora.R;

/**
 * Texts for prices on the upgrade pages: a price per billing period and the claim under the
 * buy button.
 */
public class PriceFormatter {

    /**
     * The price per period, such as "$9.99/month"; a lifetime or unknown period gives the price
     * alone.
     */
    public static String formatPrice(Context context, BillingPeriod period, String price) {
        if (period == null) {
            return price;
        }
        switch (period.unit) {
            case DAY:
                return context.getString(R.string.price_per_day, price);
            case WEEK:
                return context.getString(R.string.price_per_week, price);
            case MONTH:
                return period.count == 1 ? context.getString(R.string.price_per_month, price)
                        : context.getString(R.string.price_per_months, price, period.count);
            case YEAR:
                return context.getString(R.string.price_per_year, price);
            default:
                return price;
        }
    }

    /**
     * A sale offer's price text; the offer has no period of its own.
     */
    public static String formatPrice(Context context, PriceInfo priceInfo, String price) {
        return price != null ? price : priceInfo.formattedPrice;
    }

    public static String format(Context context, CurrencyInfo currencyInfo, String price) {
        return formatPrice(context, currencyInfo == null ? null : currencyInfo.period, price);
    }

    private static String getClaimText(Context context, BillingPeriod period, boolean trial) {
        if (period == null || period.unit == BillingPeriod.Unit.LIFETIME) {
            return "";
        }
        return context.getString(trial ? R.string.claim_trial_cancel_anytime : R.string.claim_cancel_anytime);
    }

    /**
     * The claim under the buy button: subscriptions can be cancelled at any time; one-time
     * purchases have none.
     */
    public static String getClaimText(Context context, SaleOffer offer) {
        if (offer == null || !offer.isValid()) {
            return "";
        }
        return context.getString(offer.getTrialDays() > 0 ? R.string.claim_trial_cancel_anytime : R.string.claim_cancel_anytime);
    }

    public static String getClaimText(Context context, billing.ProductItem item) {
        return getClaimText(context, item.getBillingPeriod(), item.supportFreeTrial());
    }

    public static String getClaimText(Context context, ProductItem item) {
        return getClaimText(context, item.getCurrencyInfo() == null ? null : item.getCurrencyInfo().period, item.isFreeTrial());
    }

    /**
     * What the user pays: after a trial, the price that follows it.
     */
    public static String getDetailsText(Context context, ProductItem item) {
        String price = format(context, item.getCurrencyInfo(), item.getPriceInfo().price);
        return item.isFreeTrial() ? context.getString(R.string.desc_price_trail, price) : price;
    }
}
