/*
 * Shows a short deleting animation in a dialog and then marks the delete as done. The activity
 * forwards its intent action to a hosted dialog fragment, and the fragment spins a fan icon. When
 * the spin ends, CleanDialogAnimationListener swaps the text and icon according to that action.
 * Dismissing the dialog finishes the activity.
 */
package ora.lib.junkclean.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.ui.listener3.DialogActionClickListener;

import im.Logger;

import storage.manager.ora.R;

/**
 * An activity that shows the dialog for deleting apk files or residual files
 */
public class CleanCommonDialogActivity extends DialogFragmentActivity 
{
	public static final Logger LOG = new Logger("CleanCommonDialogActivity");
	
    @Override
    public final void showDialogFragment()
    {
        String action = getIntent().getAction();
        CleanCommonDialogFragment fragment = new CleanCommonDialogFragment();
        Bundle args = new Bundle();
        // Passing the action in the arguments bundle keeps it available when the fragment is
        // recreated.
        args.putString("action", action);
        fragment.setArguments(args);
        fragment.showSafely(this, "CleanCommonDialogFragment");
    }
    
    public static class CleanCommonDialogFragment extends ThinkDialogFragment.HostedDialogFragment<CleanCommonDialogActivity>
    {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState)
        {
            String action = getArguments().getString("action");
            
            View view = View.inflate(getContext(), R.layout.dialog_common_clean, null);
            ImageView fanView = view.findViewById(R.id.iv_fan);
            TextView descView = view.findViewById(R.id.tv_desc);

            descView.setText(R.string.deleting);
            
            // 0 to 7200 degrees is twenty full turns in 3000 ms; the decelerate interpolator slows
            // the spin toward its end.
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(fanView, View.ROTATION, 0, 7200f).setDuration(3000);
            rotationAnimator.setInterpolator(new DecelerateInterpolator());
            rotationAnimator.addListener(new CleanDialogAnimationListener(action, descView, fanView));
            rotationAnimator.start();
            
            view.findViewById(R.id.iv_close).setOnClickListener(new DialogActionClickListener(this, 2));

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // 8 equals View.GONE, which hides the builder's header so only the custom view shows.
            builder.headerVisibility = 8;
            builder.customView = view;
            return builder.create();
		}
        
        @Override
        public final void onDismiss(DialogInterface dialog)
        {
        	super.onDismiss(dialog);
        	// getActivity is null once the fragment is detached; otherwise the host is finished so
        	// it closes together with the dialog.
        	Activity activity = getActivity();
            if(activity != null)
                activity.finish();
        }
    }

   
}
