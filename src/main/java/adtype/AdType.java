package adtype;

/**
 * Ad formats the app places, with the format name sent in ad events.
 */
public enum AdType {
    AppOpen("app_open"),
    Interstitial("interstitial"),
    Native("native"),
    Banner("banner");

    private final String format;

    AdType(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
