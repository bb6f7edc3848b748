/*
 * Shows a guide for the disguise lock: a title bar, a Lottie animation, a TranslationView and
 * buttons wired to listeners. The intent can ask, through "should_open_disguise_lock_after_done",
 * for the disguise lock to open afterwards, and that flag is kept in a field. The back key first
 * closes the TranslationView if it is shown. On each resume the animation is reloaded for the
 * current night or day mode and played.
 */
package ora.lib.applock.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.view.TitleBar;

import eo.DateUtils2;

import app.lock.listener.DisguiseLockGuideBackListener;
import app.lock.listener.DisguiseLockGuideLongClickListener;
import app.lock.listener.DisguiseLockGuideNextListener;

import ora.lib.common.ui.view.TranslationView;

import storage.manager.ora.R;

import androidx.core.content.ContextCompat;

public class DisguiseLockGuideActivity extends AppLockSecureBaseActivity {
    public TranslationView translationView;
    public LottieAnimationView animationView;
    /**
     * Read from the intent in onCreate, and false when the extra is absent.
     */
    public boolean openDisguiseLockAfterDone = false;

    @Override
    public final void onBackPressed() {
        // Back closes a visible TranslationView instead of leaving the screen. Only when it is
        // hidden does the normal back handling run.
        if (this.translationView.shown) {
            this.translationView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disguise_lock_guide);
        this.openDisguiseLockAfterDone = getIntent().getBooleanExtra("should_open_disguise_lock_after_done", false);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_disguise);
        configure.setOnBackClickListener(new DisguiseLockGuideBackListener(this));
        configure.apply();
        this.translationView = findViewById(R.id.translation_view);
        this.animationView = findViewById(R.id.lottie_animation);
        // The translation view's shadow colour is set to the transparent colour resource.
        this.translationView.setShadowColor(ContextCompat.getColor(this, R.color.transparent));
        ((Button) findViewById(R.id.btn_try)).setOnClickListener(new DisguiseLockGuideNextListener(this));
        ((TextView) findViewById(R.id.tv_guide_desc)).setText(getString(R.string.desc_guide_disguise_lock, new Object[]{getString(io.bidmachine.R.string.ok)}));
        ((TextView) findViewById(R.id.tv_message)).setText(getString(R.string.dialog_message_fake_force_stop, new Object[]{getString(R.string.photos_app_name)}));
        ((Button) findViewById(R.id.btn_ok)).setOnLongClickListener(new DisguiseLockGuideLongClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The animation is chosen in onResume rather than once in onCreate, so a night or day mode
        // change is picked up on return. The image folder is set before the animation for each
        // theme.
        if (DateUtils2.isNightMode(this)) {
            this.animationView.setImageAssetsFolder("lottie/app_lock/disguise_cover_night/images");
            this.animationView.setAnimation("lottie/app_lock/disguise_cover_night/data.json");
        } else {
            this.animationView.setImageAssetsFolder("lottie/app_lock/disguise_cover/images");
            this.animationView.setAnimation("lottie/app_lock/disguise_cover/data.json");
        }
        this.animationView.playAnimation();
    }
}
