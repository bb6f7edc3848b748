package mediasource;

/** The media a load delivers (track type and format), as load events carry it. */
public final class Stream {
}
