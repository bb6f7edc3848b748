/*
 * Screen opened from WidgetFunctionActivity when widget pinning is unavailable, with a title bar
 * and two step images. Glide loads each image into a 400 by 400 pixel target, which sets it on its
 * ImageView once ready.
 */
package ora.lib.widget.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvelix.common.ui.view.TitleBar;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

import mvppresenter.Presenter;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

import app.ui.listener3.PlaybackControlListener;

public class WidgetManualGuideActivity extends AppBaseActivity<Presenter> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_widget_manually_add);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_manually_add_widget);
        configure.setBackButtonListener(new PlaybackControlListener(this, 2));
        configure.apply();

        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cleared
        // when the activity is destroyed.
        RequestBuilder<Drawable> stepOneRequest = Glide.with(this).load(R.drawable.img_guide_widget_step_1);
        // The 400 by 400 size is the pixel size Glide decodes to, in place of the ImageView's own
        // size.
        CustomTarget stepOneTarget = new CustomTarget(400, 400) {
            // Does nothing, so clearing the load leaves the image view as it is.
            @Override
            public final void onLoadCleared(Drawable d) {}

            // Glide calls this on the main thread; the view is looked up on each delivery and the
            // resource is cast to Drawable.
            @Override
            public final void onResourceReady(Object resource, Transition transition) {
                Drawable drawable = (Drawable) resource;
                ((ImageView) findViewById(R.id.iv_guide_step_1)).setImageDrawable(drawable);
            }
        };
        Executor executor = Executors.mainThreadExecutor();
        stepOneRequest.into(stepOneTarget);

        RequestBuilder<Drawable> stepTwoRequest = Glide.with(this).load(R.drawable.img_guide_widget_step_2);
        // Same target setup as step one, aimed at the second guide image view.
        stepTwoRequest.into(new CustomTarget(400, 400) {
            @Override
            public final void onLoadCleared(Drawable d) {}

            @Override
            public final void onResourceReady(Object resource, Transition transition) {
                Drawable drawable = (Drawable) resource;
                ((ImageView) findViewById(R.id.iv_guide_step_2)).setImageDrawable(drawable);
            }
        });
    }

    public static final int defaultValue = 0;
}
