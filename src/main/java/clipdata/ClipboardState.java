package clipdata;

import java.util.ArrayList;

import ora.lib.clipboardmanager.model.ClipContent;

/**
 * What the clipboard manager shows: the clipboard's current text, its record, and the saved
 * history.
 */
public final class ClipboardState {
    public final String currentText;
    public final ClipContent currentClip;
    public final ArrayList<ClipContent> clips;

    public ClipboardState(String currentText, ClipContent currentClip, ArrayList<ClipContent> clips) {
        this.currentText = currentText;
        this.currentClip = currentClip;
        this.clips = clips;
    }
}
