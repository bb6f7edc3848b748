package link;

import target.LinkTarget;

/** The link targets the app's texts use. */
public final class LinkConstants {

    /** Where the privacy policy link of the agreement text leads. */
    public static final LinkTarget linkTarget = new LinkTarget();

    private LinkConstants() {
    }
}
