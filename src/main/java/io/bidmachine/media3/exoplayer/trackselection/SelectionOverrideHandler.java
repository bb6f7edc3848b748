/*
 * Turns a SelectionOverride into a Bundle with toBundle, parses JSON through Json.parse, and
 * matches four character codes against two fixed patterns.
 */
package io.bidmachine.media3.exoplayer.trackselection;

import android.util.JsonReader;

import gg.Bundles;

import kj.Json;

import mi.Converter;

public final class SelectionOverrideHandler implements Converter, Json.Parser, Bundles.Converter {


    @Override
    public Object apply(Object obj) {
        return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
    }

    @Override
    public boolean evaluate(int offset, int node, int keyChar, int valueChar, int nestedChar) {
        // Accepts the frame ids COMM and MLLT (or their three-letter forms when offset is 2).
        return (node == 67 && keyChar == 79 && valueChar == 77 && (nestedChar == 77 || offset == 2))
                || (node == 77 && keyChar == 76 && valueChar == 76 && (nestedChar == 84 || offset == 2));
    }

    @Override
    public Object parse(JsonReader reader) {
        return Json.parse(reader);
    }
}
