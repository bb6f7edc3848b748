package billing;

import java.text.NumberFormat;
import java.util.Currency;

/**
 * A product's price: its amount, currency and the text shown for it.
 */
public final class PriceInfo {
    public final String currencyCode;
    public final double priceValue;
    public final String formattedPrice;

    public PriceInfo(String currencyCode, double priceValue) {
        this.currencyCode = currencyCode;
        this.priceValue = priceValue;
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        this.formattedPrice = format.format(priceValue);
    }

    public String getCurrencySymbol() {
        return Currency.getInstance(currencyCode).getSymbol();
    }
}
