/*
 * Styles a tab's label as its selection changes: a selected tab gets the selected state and
 * fake-bold text, and an unselected tab loses both.
 */
package app.listener;

import android.widget.TextView;

import cu.TabIndicator;

public final class TabTextStyler implements TabIndicator.TabStateListener {
    public final TextView textView;

    public TabTextStyler(TextView textView) {
        this.textView = textView;
    }

    @Override // cu.TabIndicator.TabStateListener
    public final void onSelected(int i) {
        TextView textView = this.textView;
        textView.setSelected(true);
        textView.getPaint().setFakeBoldText(true);
    }

    @Override // cu.TabIndicator.TabStateListener
    public final void onUnselected() {
        TextView textView = this.textView;
        textView.setSelected(false);
        textView.getPaint().setFakeBoldText(false);
    }
}
