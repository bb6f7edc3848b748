package photoprivacyui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens the photo's location in the maps app.
 */
public final class OpenMapClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent mapIntent;
    public final int kind;

    public OpenMapClickListener(Context context, Intent mapIntent, int kind) {
        this.context = context;
        this.mapIntent = mapIntent;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(mapIntent);
    }
}
