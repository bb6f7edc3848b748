package mw;

/** Colours of the PIN dial pad: the digits' text and the keys' icons. */
public class DialPadColors {

    public final int textColor;
    public final int iconColor;

    public DialPadColors(int textColor, int iconColor) {
        this.textColor = textColor;
        this.iconColor = iconColor;
    }
}
