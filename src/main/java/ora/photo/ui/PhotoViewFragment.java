/*
 * Shows photos full screen over the host's content view, one per page of a horizontal ViewPager2,
 * with a title bar, an optional selection bar and a detail panel. show adds the viewer to an
 * activity that implements AdapterProvider. onViewCreated then takes the PhotoSource from the
 * parent fragment or the activity, records the window's bar appearance and wires the pager and
 * bars. pageChangeListener keeps the title, the star action and the checkbox in step with the page
 * on screen. onDestroyView shows the system bars again, restores the navigation bar and posts an
 * empty result under REQUEST_KEY.
 */
package ora.photo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import app.ui.callback.NavigationClickListener;

import com.applovin.impl.mediation.ads.ShowStartPhotoOrScrollHomeTask;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import insets.DecorViewInsetsHelper;
import insets.InsetsController;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;

import io.bidmachine.v1_2;
import io.bidmachine.PhotoZoomListener;

import app.ui.listener3.CallbackAdapter;
import app.ui.listener3.DialogActionClickListener;
import app.ui.listener3.MainMenuClickListener;
import app.ui.listener3.PlaybackControlListener;

import log.Logger;

import ora.lib.common.ui.view.ImageCheckBox;

import storage.manager.ora.R;

import utils.DateUtils2;
import utils.DensityUtils;

public class PhotoViewFragment extends Fragment {
    public static final Logger LOG = new Logger(PhotoViewFragment.class.getSimpleName());
    private static final String ARG_CURRENT_PHOTO_INDEX = "photo_view://current_photo_index";
    /**
     * These three keys carry the captured bar appearance through onSaveInstanceState and
     * onViewStateRestored.
     */
    private static final String STATE_ORIGINAL_STATUS_BAR_COLOR =
            "original_status_bar_color";
    private static final String STATE_ORIGINAL_NAVIGATION_BAR_COLOR =
            "original_navigation_bar_color";
    private static final String STATE_ORIGINAL_IS_LIGHT_NAVIGATION_BAR =
            "original_is_light_navigation_bar";
    /**
     * Shared by the result listener registered in show and the result posted in onDestroyView.
     */
    private static final String REQUEST_KEY = "photoView://request";
    /**
     * Null until onViewCreated finds an AdapterProvider; the fragment removes itself if it stays
     * null or holds no photos.
     */
    public PhotoSource photoSource;
    public View backgroundView;
    public View bottomBar;
    /**
     * While this panel is visible, a back press hides it instead of closing the viewer.
     */
    public View detailView;
    public TitleBar titleBar;
    public ImageCheckBox selectCheckBox;
    public TextView selectedCountText;
    /**
     * Star button added in onViewCreated; its visibility follows isSelectable for the page on
     * screen.
     */
    public TitleBar.TitleButton titleBarAction;
    public ViewPager2 screenshotPager;
    /**
     * Window bar appearance taken at first view creation, before the viewer changes the navigation
     * bar; the saved state carries it across recreation.
     */
    public int originalStatusBarColor;
    public int originalNavigationBarColor;
    public boolean originalLightNavigationBar;

    /**
     * Registered in onViewCreated and unregistered in onDestroyView. Title example: on the third
     * of ten photos getCurrentItem is 2, so the title reads 3/10.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(int position) {
            titleBarAction.visible = photoSource.isSelectable(position);
            titleBar.title = (screenshotPager.getCurrentItem() + 1) + "/" + photoSource.getCount();
            titleBar.e();
            titleBar.c();
            // The checkbox reflects selection only when the source is in selection mode.
            if (photoSource.isSelectionMode()) {
                selectCheckBox.setChecked(photoSource.isSelected(position));
            }
        }
    };

    /**
     * Opens the viewer on top of hostActivity at photoIndex. A host that does not implement
     * AdapterProvider only gets a log line, since the fragment would find no PhotoSource there.
     * The fragment is added over android.R.id.content with a fade-in enter animation. The
     * listener, wrapped in CallbackAdapter, is registered for REQUEST_KEY with the activity as
     * lifecycle owner, so it gets the result that onDestroyView posts.
     */
    public static void show(FragmentActivity hostActivity,
                            int photoIndex, Runnable listener) {
        if (!(hostActivity instanceof AdapterProvider)) {
            LOG.d("hostActivity is not an instance of AdapterProvider, activity: " +
                    hostActivity.getClass().getSimpleName(), null);
            return;
        }
        Fragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_PHOTO_INDEX, photoIndex);
        fragment.setArguments(args);
        FragmentManager fm = hostActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, 0, 0, 0);
        transaction.add(android.R.id.content, fragment, "PhotoViewFragment");
        transaction.commit();
        hostActivity.getSupportFragmentManager().setFragmentResultListener(
                REQUEST_KEY, hostActivity, new CallbackAdapter(listener));
    }

    /**
     * The back handler is tied to this fragment's lifecycle, so it is active only while the
     * fragment is started and is removed when the fragment is destroyed.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public final void handleOnBackPressed() {
                        // The first back press closes an open detail panel; only a later press
                        // removes the viewer.
                        if (detailView != null &&
                                detailView.getVisibility() == View.VISIBLE) {
                            detailView.setVisibility(View.GONE);
                        } else {
                            FragmentManager fm = getParentFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.remove(PhotoViewFragment.this);
                            ft.commit();
                        }
                    }
                });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_view, container, false);
    }

    /**
     * Fades the background out over 200 ms and hides the title bar, plus the bottom bar in
     * selection mode. It then switches the activity to full screen and hides the system bars
     * through the controller that matches the API level.
     */
    public final void enterImmersiveMode() {
        backgroundView.animate().alpha(0f).setDuration(200).start();
        titleBar.setAlpha(0f);
        titleBar.setVisibility(View.GONE);
        if (photoSource.isSelectionMode()) {
            bottomBar.setAlpha(0f);
            bottomBar.setVisibility(View.GONE);
        }
        Activity activity = getActivity();
        if (activity != null) {
            DateUtils2.setFullScreen(activity, true);
            Window window = activity.getWindow();
            DecorViewInsetsHelper insetsHelper =
                    new DecorViewInsetsHelper(activity.getWindow().getDecorView());
            // Pick the insets controller matching the running API level
            int sdk = Build.VERSION.SDK_INT;
            InsetsController insetsController;
            if (sdk >= 35) {
                insetsController = new InsetsControllerApi35(window, insetsHelper);
            } else if (sdk >= 30) {
                insetsController = new InsetsControllerApi30(window, insetsHelper);
            } else if (sdk >= 26) {
                insetsController = new InsetsControllerApi26(window, insetsHelper);
            } else {
                insetsController = new InsetsControllerLegacy(window, insetsHelper);
            }
            insetsController.setSystemBarsBehavior(2);
            insetsController.hide();
        }
    }

    @Override
    public final void onDestroyView() {
        // The pager is null when onViewCreated removed the fragment before looking up its views,
        // hence the check.
        ViewPager2 pager = screenshotPager;
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        // Undoes enterImmersiveMode and the navigation bar change made in onViewCreated, using the
        // appearance captured before that change.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            DecorViewInsetsHelper insetsHelper =
                    new DecorViewInsetsHelper(activity.getWindow().getDecorView());
            int sdk = Build.VERSION.SDK_INT;
            InsetsController insetsController;
            if (sdk >= 35) {
                insetsController = new InsetsControllerApi35(window, insetsHelper);
            } else if (sdk >= 30) {
                insetsController = new InsetsControllerApi30(window, insetsHelper);
            } else if (sdk >= 26) {
                insetsController = new InsetsControllerApi26(window, insetsHelper);
            } else {
                insetsController = new InsetsControllerLegacy(window, insetsHelper);
            }
            insetsController.show(2);
            DateUtils2.resetSystemBars(activity);
            DateUtils2.setNavigationBarAppearance(activity.getWindow(),
                    originalNavigationBarColor, originalLightNavigationBar);
        }
        // Posted on every view destruction, including the early removal when the source is empty.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, new Bundle());
        super.onDestroyView();
    }

    /**
     * onViewCreated skips the capture when there is saved state, so the appearance has to travel
     * in the bundle.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ORIGINAL_STATUS_BAR_COLOR, originalStatusBarColor);
        outState.putInt(STATE_ORIGINAL_NAVIGATION_BAR_COLOR, originalNavigationBarColor);
        outState.putBoolean(STATE_ORIGINAL_IS_LIGHT_NAVIGATION_BAR, originalLightNavigationBar);
    }

    /**
     * Binds the viewer to its PhotoSource and builds its views. The source must exist and hold at
     * least one photo, or the fragment removes itself before any view is wired.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment parent = getParentFragment();
        // A parent fragment that implements AdapterProvider is used in preference to the activity.
        if (parent instanceof AdapterProvider) {
            photoSource = ((AdapterProvider) parent).getPhotoSource();
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof AdapterProvider) {
                photoSource = ((AdapterProvider) activity).getPhotoSource();
            }
        }
        Activity activity = getActivity();
        // Captured only on first creation; after recreation, onViewStateRestored runs after this
        // method and supplies the values.
        if (savedInstanceState == null && activity != null) {
            Window window = activity.getWindow();
            originalStatusBarColor = window.getStatusBarColor();
            originalNavigationBarColor = window.getNavigationBarColor();
            // The light navigation bar flag exists only from API 26; below that the field stays
            // false.
            if (Build.VERSION.SDK_INT >= 26) {
                originalLightNavigationBar = (window.getDecorView().getSystemUiVisibility()
                        & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
            }
        }
        // Runs on every creation, even when the fragment is about to remove itself below;
        // onDestroyView undoes it in both cases.
        if (activity != null) {
            DateUtils2.setNavigationBarAppearance(activity.getWindow(),
                    ColorCompat.getColor(activity, R.color.bg_window), true);
        }
        if (photoSource == null || photoSource.getCount() <= 0) {
            FragmentManager fm = getParentFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(this);
            ft.commit();
            return;
        }

        // Star action, left untinted; pageChangeListener sets its visibility for each page.
        titleBarAction = new TitleBar.TitleButton();
        titleBarAction.icon = new TitleBar.ButtonIcon(R.drawable.ic_vector_star);
        titleBarAction.tinted = false;
        titleBar = view.findViewById(R.id.title_bar);
        TitleBar.Configure titleBarConfig = titleBar.getConfigure();
        titleBar.titleButtons.add(titleBarAction);
        TitleBar.TitleButton action = new TitleBar.TitleButton();
        action.icon = new TitleBar.ButtonIcon(R.drawable.ic_vector_info);
        action.text = new TitleBar.ButtonText(R.string.detail_info);
        action.clickListener = new v1_2(this, 1);
        titleBar.titleButtons.add(action);
        titleBar.backgroundColor = ColorCompat.getColor(view.getContext(), R.color.bg_window);
        titleBarConfig.f(new NavigationClickListener(this, 5));
        titleBarConfig.a();
        backgroundView = view.findViewById(R.id.v_background);
        bottomBar = view.findViewById(R.id.v_bottom);
        detailView = view.findViewById(R.id.v_detail);
        screenshotPager = view.findViewById(R.id.vp_screenshot_pages);
        // Orientation 0 is ViewPager2's horizontal mode, and the transformer below puts 10 dp
        // between pages.
        screenshotPager.setOrientation(0);
        screenshotPager.setAdapter(new PhotoPagerAdapter(this));
        screenshotPager.setPageTransformer(new MarginPageTransformer(DensityUtils.dpToPx(10.0F)));
        screenshotPager.registerOnPageChangeCallback(pageChangeListener);
        selectCheckBox = view.findViewById(R.id.cb_select);
        // The select row takes clicks only in selection mode, the only mode in which the bottom
        // bar is visible.
        if (photoSource.isSelectionMode()) {
            view.findViewById(R.id.v_select).setOnClickListener(
                    new DialogActionClickListener(this, 4));
        }
        selectedCountText = view.findViewById(R.id.tv_select);
        detailView.setOnClickListener(new PlaybackControlListener(this, 3));
        bottomBar.setVisibility((photoSource.isSelectionMode()) ? View.VISIBLE :
                View.GONE);
        // The bottom bar starts with the source's selected count filled into title_selected_count.
        if (photoSource.isSelectionMode()) {
            selectedCountText.setText(getString(R.string.title_selected_count,
                    photoSource.getSelectedCount()));
        }
        // Posted, so the task runs on the main thread after this setup has returned.
        screenshotPager.post(new ShowStartPhotoOrScrollHomeTask(this, 2));
    }

    /**
     * Reads back the bar appearance saved in onSaveInstanceState; with no saved state, the values
     * from onViewCreated stay.
     */
    @Override
    public final void onViewStateRestored(Bundle savedState) {
        if (savedState != null) {
            originalStatusBarColor = savedState.getInt(STATE_ORIGINAL_STATUS_BAR_COLOR);
            originalNavigationBarColor = savedState.getInt(STATE_ORIGINAL_NAVIGATION_BAR_COLOR);
            originalLightNavigationBar =
                    savedState.getBoolean(STATE_ORIGINAL_IS_LIGHT_NAVIGATION_BAR);
        }
        super.onViewStateRestored(savedState);
    }

    /**
     * Page holder for PhotoPagerAdapter; each page's PhotoView gets a click listener and a
     * scale-change listener built around this holder.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Outer fragment, reachable through the holder.
         */
        public final PhotoViewFragment fragment = PhotoViewFragment.this;
        public final PhotoView photoView;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.pv_photo);
            photoView.setOnClickListener(new MainMenuClickListener(this, 3));
            photoView.setOnScaleChangeListener(new PhotoZoomListener(this));
        }
    }

    /**
     * What the viewer needs from its host: a page count and binding for PhotoPagerAdapter, item
     * data, and the selection state used by the checkbox, the count text and the bottom bar.
     */
    public interface PhotoSource {
        int getCount();
        int getSelectedCount();
        void bindPhoto(PhotoView photoView, int position);
        PhotoItem getPhotoItem(int position);

        /**
         * The default of false keeps the star action hidden on every page.
         */
        default boolean isSelectable(int position) {
            return false;
        }

        boolean isSelected(int position);
        void setSelected(int position, boolean isSelected);
        boolean isSelectionMode();
    }

    public interface PhotoItem {
        String getPath();
        int getWidth();
        int getHeight();
        long getSize();
        long getLastModified();
        String getName();
    }

    /**
     * A photo item that dates itself by its own timestamp.
     */
    public interface Photo extends PhotoItem {
        long getTimestamp();

        @Override
        default long getLastModified() {
            return getTimestamp();
        }
    }

    /**
     * Implemented by the host activity or the parent fragment; show refuses any activity that does
     * not implement it.
     */
    public interface AdapterProvider {
        PhotoSource getPhotoSource();
    }

    /**
     * Base for sources without selection. Selection mode is off and these methods are final, so
     * the bottom bar stays hidden, the checkbox is never synced and the select row gets no
     * listener; subclasses supply the count, the binding and the items.
     */
    public static abstract class EmptyPhotoSource implements PhotoSource {
        @Override
        public final void setSelected(int position, boolean isSelected) {
        }

        @Override
        public final boolean isSelected(int position) {
            return false;
        }

        @Override
        public final boolean isSelectionMode() {
            return false;
        }

        @Override
        public final int getSelectedCount() {
            return 0;
        }
    }
}
