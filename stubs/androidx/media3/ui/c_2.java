// Stand-in for a shrunk internal of media3 UI (a view's click action) that only ActionClickListener's default branch reaches.
package androidx.media3.ui;

public class c_2 {

    public static void a(c_2 view) {
    }
}
