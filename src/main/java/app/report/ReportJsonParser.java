package app.report;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reading of crash report JSON.
 */
public final class ReportJsonParser {

    /** Reads one value from the reader's current position. */
    public interface ValueParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
