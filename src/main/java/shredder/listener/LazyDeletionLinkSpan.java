/*
 * Makes a run of text a clickable link, underlined in the app's main blue, that opens an external
 * web page about lazy deletion through an ACTION_VIEW intent started from the given activity.
 */
package shredder.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;

import storage.manager.ora.R;

import androidx.core.content.ContextCompat;

public final class LazyDeletionLinkSpan extends ClickableSpan {

    public final FileShredderMainActivity activity;

    public LazyDeletionLinkSpan(FileShredderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        var intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://en.wikipedia.org/wiki/Lazy_deletion"));
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The parent first applies the theme link color and underline; setting the color
        // afterwards keeps the app blue whatever the theme.
        super.updateDrawState(ds);
        int blue = ContextCompat.getColor(activity, R.color.blue_main);
        ds.setColor(blue);

        ds.setUnderlineText(true);
    }
}
