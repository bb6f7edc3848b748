package product;

import java.util.Currency;

/**
 * A product's price: the text shown for it, its amount before any discount and its currency.
 */
public final class PriceInfo {
    public final String price;
    public final double basePrice;
    public final String currencyCode;

    public PriceInfo(String price, double basePrice, String currencyCode) {
        this.price = price;
        this.basePrice = basePrice;
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return Currency.getInstance(currencyCode).getSymbol();
    }
}
