/*
 * Routes the choice made in a clip's action dialog back to the activity: it casts the result of
 * owner.activity.m.a() to ClipContentView, then either deletes the clip or opens its detail.
 */
package ora.lib.clipboardmanager.ui.activity;

import clipboard.view.ClipContentView;

import helpers.ActionDialog;

import ora.lib.clipboardmanager.model.ClipContent;

public final class ClipContentActionListener implements ActionDialog.Listener {
    public final ClipContent clipContent;

    public final ClipboardManagerActivity.AdapterListener owner;

    public ClipContentActionListener(ClipboardManagerActivity.AdapterListener adapterListener, ClipContent content) {
        owner=adapterListener;
        clipContent=content;
    }

    @Override
    public final void onActionSelected(ActionDialog.Result result) {
        // Only action 1 deletes, and every other value, including unexpected ones, falls through
        // to showing the detail.
        if(result.action==1){
            ((ClipContentView) owner.activity.m.a()).deleteContent(clipContent);
        }else{
            ((ClipContentView) owner.activity.m.a()).showContentDetail(clipContent);
        }
    }
}
