package storage.manager.ora;

import android.view.View;

import java.util.ArrayList;

/** The texts a view tree shows, for the tests' assertions. */
final class TestViews {
    private TestViews() {
    }

    /** The shown texts of the visible views under the given one, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (String text : RecentAppTest.texts(view, new ArrayList<>())) {
            out.append(text).append('\n');
        }
        return out.toString();
    }
}
