// Stand-in for Firebase Remote Config internals (com.google.firebase:firebase-config).
package zk;

import android.content.Context;

/** Where a config cache would keep its file: the context and the file name. */
public class l_2 {
    public final Context a;
    public final String b;

    public l_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
