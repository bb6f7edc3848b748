package priceformat;

/**
 * The price texts of {@link pricing.PriceFormatter}, under this package's name.
 */
public final class PriceFormatter extends pricing.PriceFormatter {
}
