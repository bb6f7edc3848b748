/*
 * Hosts a two-step picker that swaps a gallery fragment and a preview fragment inside one
 * container, and tracks which one is on screen in galleryVisible. showGalleryFragment and
 * showPreviewFragment each hide the other fragment, add their own by tag on first use or show the
 * existing one, and then set the flag. The back callback reads that flag to either return to the
 * gallery or close the screen. The flag and the selected images are saved with the instance state
 * and decide which fragment is shown on recreation. Closing goes through an interstitial ad
 * placement that onCreate also preloads.
 */
package ora.lib.jalrivia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.applovin.impl.sdk.r1_2;

import im.AppExecutors;

import java.util.ArrayList;

import jalrivia.ui.preview.GalleryFragment;
import jalrivia.ui.preview.JalriViaPreviewFragment;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

import uy.ActivityCallbacks;

import activityresult.ActivityResultListener;
import ads.AdManager;

import adtype.AdType;

import xn.JalriViaSelectPresenter;

import eo.RouteManager;

public class JalriViaSelectActivity extends AppBaseActivity<JalriViaSelectPresenter> implements ActivityResultListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * In the shown code this is only assigned from restored state, and it is written back in
     * onSaveInstanceState so the preview can be shown again after recreation.
     */
    public ArrayList selectedImages = new ArrayList<>();
    /**
     * True while the gallery fragment is the visible one; the two show methods set it, and back
     * handling and saved state read it.
     */
    public boolean galleryVisible = true;

    @Override
    public final void finish() {
        // Both callbacks call finishPage, so the screen closes whether the ad finishes or fails.
        ActivityCallbacks.runWithAd(this, "I_JalriVia", new ActivityCallbacks.Callback() {
            @Override
            public final void onFinished() {
                finishPage();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                finishPage();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compress_select);
        // Preloads the same placement that finish uses.
        AdManager.getInstance().loadAd(AdType.Interstitial, "I_JalriVia");
        // Runs before state is restored; on recreation the fragment manager has already restored
        // the tagged fragments, so this shows the existing gallery instead of adding a second one.
        showGalleryFragment();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                JalriViaSelectActivity pcsActivity = JalriViaSelectActivity.this;
                // From the gallery, back closes the screen through the ad in finish; from the
                // preview, it returns to the gallery instead.
                if (pcsActivity.galleryVisible) {
                    pcsActivity.finish();
                } else {
                    showGalleryFragment();
                }
            }
        });
        // The entry time is recorded only on a fresh launch, and the early returns skip the
        // restore code below.
        if (savedInstanceState == null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences prefs = getSharedPreferences("photo_compressor", 0);
            SharedPreferences.Editor editor = null;
            if (prefs == null) {
                editor = null;
            } else {
                editor = prefs.edit();
            }
            if (editor == null) {
                return;
            }
            editor.putLong("last_enter_photo_compress_time", currentTimeMillis);
            editor.apply();
            return;
        }
        // Falls back to the gallery when the key is missing.
        galleryVisible = savedInstanceState.getBoolean("mIsGalleryFragmentVisible", true);
        selectedImages = savedInstanceState.getParcelableArrayList("mImages");
        if (galleryVisible) {
            showGalleryFragment();
        } else {
            // With refresh false, an existing preview fragment is only shown and is not handed the
            // images again.
            showPreviewFragment(selectedImages, false);
        }
    }

    @Override
    public final void onDestroy() {
        Context appContext = getApplicationContext();
        // Gets the application context rather than the activity, because the task is queued on the
        // shared executor while the activity is being destroyed.
        AppExecutors.executor.execute(new r1_2(5, appContext, "photo_compress"));
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mIsGalleryFragmentVisible", galleryVisible);
        outState.putParcelableArrayList("mImages", new ArrayList<>(selectedImages));
        super.onSaveInstanceState(outState);
    }

    public final void showGalleryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are found only by tag, so both show methods must use the same tag strings.
        Fragment previewFragment = getSupportFragmentManager().findFragmentByTag("preview_fragment");
        if (previewFragment != null) {
            transaction.hide(previewFragment);
        }
        Fragment galleryFragment = getSupportFragmentManager().findFragmentByTag("gallery_fragment");
        if (galleryFragment == null) {
            GalleryFragment newGalleryFragment = new GalleryFragment();
            transaction.add(R.id.fragment_container, newGalleryFragment, "gallery_fragment");
        } else {
            transaction.show(galleryFragment);
        }
        // commitAllowingStateLoss lets this run even after the state has been saved, but the
        // change may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        galleryVisible = true;
    }

    public final void showPreviewFragment(ArrayList images, boolean refresh) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment galleryFragment = getSupportFragmentManager().findFragmentByTag("gallery_fragment");
        if (galleryFragment != null) {
            transaction.hide(galleryFragment);
        }
        JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) getSupportFragmentManager().findFragmentByTag("preview_fragment");
        if (fragment == null) {
            JalriViaPreviewFragment newPreviewFragment = new JalriViaPreviewFragment();
            // The new preview fragment picks up the images from the route store
            RouteManager instance = RouteManager.getInstance();
            // The compressing screen reads from this same route key.
            instance.put(images, "photo_compress://images");
            transaction.add(R.id.fragment_container, newPreviewFragment, "preview_fragment");
        } else {
            transaction.show(fragment);
            // Only an existing fragment needs refreshGallery; a new one reads the route store
            // instead.
            if (refresh) {
                fragment.refreshGallery(images);
            }
        }
        transaction.commitAllowingStateLoss();
        galleryVisible = false;
    }
}
