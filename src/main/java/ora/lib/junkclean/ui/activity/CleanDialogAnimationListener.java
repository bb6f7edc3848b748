/*
 * Puts the cleaning dialog into its finished state when the fan rotation ends. The action picks
 * the completion title for apk or residual-file cleaning, and the fan becomes a check icon in
 * every case.
 */
package ora.lib.junkclean.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import storage.manager.ora.R;

public final class CleanDialogAnimationListener extends AnimatorListenerAdapter 
{
	private final String action;
	private final TextView descView;
	private final ImageView fanView;
	
	public CleanDialogAnimationListener(String action, TextView descView, ImageView fanView)
	{
		super();
		this.action = action;
		this.descView = descView;
		this.fanView = fanView;
	}
	@Override
    public final void onAnimationEnd(Animator animation)
    {
		// equals is called on the literal, so a null action reaches the error log without
		// throwing.
		boolean b = "action_clean_apk".equals(action);
        if(b)
            descView.setText(R.string.title_delete_apk_completely);
        else if("action_clean_residual_files".equals(action))
            descView.setText(R.string.title_delete_residual_files_completely);
        else
            CleanCommonDialogActivity.LOG.error("Unknown action: " + action, null);
        fanView.setImageResource(R.drawable.ic_vector_check_primary);
    }
}
