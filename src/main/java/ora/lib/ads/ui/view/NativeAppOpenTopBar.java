/*
 * A top bar for the app-open ad screen that shows a spinner while loading and has a continue label
 * and a next icon for later. The constructor sets up the loading look with an indeterminate
 * spinner. NativeAppOpenActivity applies that state again, clears clickable, and schedules
 * TopBarEnableRunnable to change it. Clicks on the content view go to TopBarClickListener.
 */
package ora.lib.ads.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adview.TopBarClickListener;

import com.welvelix.common.ui.view.CircularProgressBar;

import storage.manager.ora.R;

public class NativeAppOpenTopBar extends FrameLayout {

    public final ImageView nextIcon;
    public final TextView continueText;
    public final CircularProgressBar progressBar;
    /**
     * Read by the activity's back handler, which finishes only when this is true; the activity
     * sets it to false while loading.
     */
    public boolean clickable;
    public TopBarCallback callback;

    public NativeAppOpenTopBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.view_native_app_open_top_bar, this);
        continueText = view.findViewById(R.id.tv_continue);
        progressBar = view.findViewById(R.id.pb_loading);
        nextIcon = view.findViewById(R.id.iv_next);
        progressBar.setIndeterminate(true);
        continueText.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
        nextIcon.setVisibility(GONE);
        view.findViewById(R.id.v_content).setOnClickListener(new TopBarClickListener(this, 0));
    }

    public void setCallback(TopBarCallback callback) {
        this.callback = callback;
    }

    public interface TopBarCallback {
    }
}
