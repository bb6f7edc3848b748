/*
 * A click listener whose action number picks both the target's expected type and the effect:
 * closing one of several screens, forwarding to a control view handler, or toggling photo
 * selection. The target must be of the type its action expects, or the cast throws
 * ClassCastException.
 */
package app.ui.listener3;

import android.app.Activity;
import android.view.View;

import io.bidmachine.media3.ui.PlayerControlView;

import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;
import ora.lib.junkclean.ui.activity.CleanCommonDialogActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;
import ora.photo.ui.PhotoViewFragment;

import storage.manager.ora.R;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;


    public DialogActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }


    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                int value = VideoPlayerActivity.DEFAULT_VALUE;
                videoPlayerActivity.finish();
                break;
            case 1:
                PlayerControlView.h_2.f((PlayerControlView.h_2) target, view);
                break;
            case 2:
                // The fragment may be detached, in which case getActivity returns null and the
                // click does nothing.
                Activity activity = 
                    ((CleanCommonDialogActivity.CleanCommonDialogFragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 3:
                AppDiarySettingsActivity appDiarySettingsActivity = (AppDiarySettingsActivity) target;
                int settingsValue = AppDiarySettingsActivity.DEFAULT_VALUE;
                appDiarySettingsActivity.finish();
                break;
            default:
                // Any action outside 0 to 3 treats the target as a photo view fragment.
                PhotoViewFragment photoViewFragment = (PhotoViewFragment) target;
                photoViewFragment.selectCheckBox.toggle();
                // After the toggle, the selection state follows the checkbox for the pager's
                // current item, and the count label is rebuilt from the source's selected count.
                photoViewFragment.photoSource.setSelected(photoViewFragment.screenshotPager.getCurrentItem(), photoViewFragment.selectCheckBox.checked);
                photoViewFragment.selectedCountText.setText(photoViewFragment.getString(R.string.title_selected_count, photoViewFragment.photoSource.getSelectedCount()));
                break;
        }
    }
}
