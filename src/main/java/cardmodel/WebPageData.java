package cardmodel;

/**
 * The native ad card of a result page; key is the ad scene it loads for.
 */
public class WebPageData extends TaskCard {
    public final String key;

    public WebPageData(String key) {
        this.key = key;
    }
}
