/*
 * A link span for the document-API dialog's text. A click is passed to an OpenUrlListener, and the
 * link is recolored from a color resource through the dialog fragment's context.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import sdprompt.OpenUrlListener;

import storage.manager.ora.R;

public final class LinkClickableSpan extends ClickableSpan {
    public final OpenUrlListener clickListener;
    public final SpannableString text;
    public final RequireDocumentApiForSDCardActivity.RequireDocumentApiDialogFragment widget;

    public LinkClickableSpan(RequireDocumentApiForSDCardActivity.RequireDocumentApiDialogFragment dialogFragment, OpenUrlListener openUrlListener, SpannableString spannableString) {
        this.widget = dialogFragment;
        this.clickListener = openUrlListener;
        this.text = spannableString;
    }

    @Override
    public final void onClick(View view) {
        this.clickListener.onClick(view);
        // Collapses the selection to the start, so the clicked link does not stay highlighted
        // after the movement method selects it.
        Selection.setSelection(this.text, 0);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The base call keeps the default link styling, such as the underline, and only the color
        // is replaced.
        textPaint.setColor(ContextCompat.getColor(this.widget.getContext(), R.color.th_clickable_span));
    }
}
