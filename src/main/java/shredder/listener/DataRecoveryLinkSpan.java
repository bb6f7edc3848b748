/*
 * Makes a run of text a clickable, underlined link in the app's main blue that opens an external
 * web page on data recovery through an ACTION_VIEW intent. Both the click and each redraw also
 * call AdManager.getInstance and AdManager.refresh.
 */
package shredder.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import ads.AdManager;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;

import storage.manager.ora.R;

import androidx.core.content.ContextCompat;

public final class DataRecoveryLinkSpan extends ClickableSpan {

    public final FileShredderMainActivity activity;

    public DataRecoveryLinkSpan(FileShredderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // ACTION_VIEW with a web Uri lets the system pick a handler; if none exists, startActivity
        // throws ActivityNotFoundException.
        var intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://en.wikipedia.org/wiki/Data_recovery"));
        activity.startActivity(intent);
        AdManager.getInstance();
        AdManager.refresh();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The parent sets the paint to the link color with underline; the lines after replace the
        // color with the app's main blue and set the underline again.
        super.updateDrawState(ds);
        int blue = ContextCompat.getColor(activity, R.color.blue_main);
        ds.setColor(blue);

        ds.setUnderlineText(true);
        AdManager.getInstance();
        AdManager.refresh();
    }
}
