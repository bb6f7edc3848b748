/*
 * Reads one JSON object into a BuildIdInfo, requiring the string fields arch, libraryName and
 * buildId and skipping any others. Its execute method separately reports a click to an
 * AdProcessCallback.
 */
package io.bidmachine;

import android.util.JsonReader;

import java.io.IOException;

import app.report.ReportJsonParser;
import app.report.model.BuildIdInfo;

public final class t_2 implements Executable, ReportJsonParser.ValueParser {
    @Override
    public final void execute(Object callback) {
        ((AdProcessCallback) callback).processClicked();
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        reader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        // Fields may come in any order; a repeated name overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "libraryName":
                    libraryName = reader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "arch":
                    arch = reader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "buildId":
                    buildId = reader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    // An unknown name is skipped along with its whole value, nested or not, so
                    // extra fields do not break parsing.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // All three fields must be present. Otherwise the builder gathers a space-led name for
        // each missing one, e.g. only arch present yields " libraryName buildId", which a_2.c
        // combines with the "Missing required properties:" prefix.
        if (arch != null && libraryName != null && buildId != null) {
            return new BuildIdInfo(arch, libraryName, buildId);
        }
        StringBuilder builder = new StringBuilder();
        if (arch == null) {
            builder.append(" arch");
        }
        if (libraryName == null) {
            builder.append(" libraryName");
        }
        if (buildId == null) {
            builder.append(" buildId");
        }
        throw new IllegalStateException(com.applovin.shadow.okio.a_2.c(builder, "Missing required properties:"));
    }
}
