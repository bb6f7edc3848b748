package mediasource;

/** Information about one media load, as the analytics dispatcher receives it. */
public final class Holder {
}
