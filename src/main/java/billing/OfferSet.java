package billing;

/**
 * The set of offers a sale page was loaded from.
 */
public final class OfferSet {
}
