package rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * Asks the user to rate the app with stars; four or five stars lead to the store page.
 */
public class OptionDialogFragment extends ThinkDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser) {
                onOptionSelected((int) rating);
            }
        });
        return new AlertDialog.Builder(context).setView(ratingBar).create();
    }

    /**
     * Called with the chosen number of stars.
     */
    public void onOptionSelected(int which) {
        if (which >= 4) {
            AppStoreHelper.openStorePage(requireContext());
        }
        dismissAllowingStateLoss();
    }
}
