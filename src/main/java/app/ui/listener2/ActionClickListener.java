/*
 * Handles a click with one of five actions, picked by an integer code fixed at construction, and
 * casts the stored target to the type that code expects. Codes 0 and 1 close a screen. Code 2
 * opens a location dialog for a photo in a grouped list. Code 3 resets a network speed test and
 * schedules its restart. Any other code toggles a button. If the target's type does not match the
 * code, the cast throws ClassCastException on click.
 */
package app.ui.listener2;

import android.os.Bundle;
import android.view.View;

import app.browser.model.ImageInfo;
import app.browser.model.ImageInfoList;
import app.recycler.GroupedAdapter;

import com.applovin.impl.AlertsResetOrStartGaugeTask;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import speedchart.SpeedChartController;

import analytics.Analytics;

import java.util.List;

import chart.ChartLine;
import chart.ChartLines;

import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;

import photoprivacyadapter.PhotoAdapter;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * The target has no declared type; its real class must match actionType, because each case
     * casts it without checking.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                ((DuplicateFilesMainActivity) this.target).finish();
                break;

            case 1:
                ((NetworkTrafficMainActivity) this.target).finish();
                break;

            case 2:
                PhotoAdapter.PhotoViewHolder holder = (PhotoAdapter.PhotoViewHolder) this.target;
                PhotoAdapter fa = holder.this$0;
                // The header row shifts every item position by one.
                int position = fa.hasHeader() ? 1 : 0;
                // findPosition turns the flat adapter position, less the header row, into a group
                // index and a child index in that group; with a header, bound position 4 becomes
                // flat index 3 before it is split.
                GroupedAdapter.Position objectPos = GroupedAdapter.GroupHelper.findPosition(holder.getBindingAdapterPosition() - position, fa.items);
                ImageInfoList imageInfoList = (ImageInfoList) fa.getItem(objectPos.group);

                // A missing group, a missing child or a lost activity reference ends the click
                // quietly, and no dialog or analytics event follows.
                if (imageInfoList == null) {
                    return;
                }

                ImageInfo imageInfo = imageInfoList.getItem(objectPos.child);
                if (imageInfo == null) {
                    return;
                }

                if (fa.activityRef == null) {
                    return;
                }
                String fnotfound = imageInfo.path;
                double[] values = imageInfo.location;
                // The location array is read as latitude at index 0 and longitude at index 1.
                double latitude = values[0];
                double longitude = values[1];

                PhotoPrivacyMainActivity.LocationDetailDialogFragment dialogFragment = new PhotoPrivacyMainActivity.LocationDetailDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog gets the photo path and coordinates only through these argument keys.
                bundle.putString("photo_path", fnotfound);
                bundle.putDouble("location_longitude", longitude);
                bundle.putDouble("location_latitude", latitude);
                dialogFragment.setArguments(bundle);
                dialogFragment.showDialog(fa.activityRef.activity, "LocationDetailDialogFragment");

                Analytics.getInstance().sendEvent("PGV_PhotoPrivacyLocationDialog", null);
                break;

            case 3:
                NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) this.target;

                Analytics.getInstance().sendEvent("ACT_NetworkSpeedTestRestart", null);
                // Puts the screen back to its idle look: the gauge is shown in place of the
                // animation, the gauge is reset and both speed readouts are blanked.
                activity.gaugeView.setVisibility(View.VISIBLE);
                activity.lottieContainer.setVisibility(View.GONE);
                activity.gaugeView.reset();
                activity.uploadSpeedText.setText("- -");
                activity.downloadSpeedText.setText("- -");

                SpeedChartController controller = activity.speedChartController;

                // Chart state goes back to phase 1 with a speed ceiling of 100 before the lines
                // are rebuilt.
                controller.testPhase = 1;
                controller.maxSpeed = 100.0f;

                ChartLines chartLines = controller.chartLines;

                // Old plotted lines are dropped and the bounds recomputed from the empty set, so
                // the new lines start from fresh bounds.
                List list = chartLines.lines;
                if (list != null) {
                    list.clear();
                }

                chartLines.updateBounds();

                // A fresh download line, then an upload line, is created, stored on the
                // controller, added to the bounds and appended, so download sits first in the
                // list.
                ChartLine f = controller.createLine(SpeedChartController.LineType.DOWNLOAD);
                controller.downloadLine = f;
                chartLines = controller.chartLines;
                chartLines.includeBounds(f);
                List list1 = chartLines.lines;
                list1.add(f);
                ChartLine g = controller.createLine(SpeedChartController.LineType.UPLOAD);
                controller.uploadLine = g;
                chartLines = controller.chartLines;
                chartLines.includeBounds(g);

                List list2 = chartLines.lines;
                list2.add(g);

                activity.errorText.setVisibility(View.GONE);

                activity.presenterDelegate.getPresenter().showEmptyState();

                // The gauge restart task runs on the activity's handler after a 1000 ms delay, not
                // straight away.
                activity.handler.postDelayed(new AlertsResetOrStartGaugeTask(activity, 4), 1000L);
                break;

            default:
                ThinkToggleButton button = ((ThinkToggleButton) this.target);

                // changed starts as true, so a button with no listener always flips; a listener
                // that returns false stops the flip.
                boolean changed = true;
                ThinkToggleButton.OnToggleClickListener listener = button.clickListener;
                if (listener != null) {
                    changed = listener.onToggleClick(button);
                }

                if (changed) {
                    if (button.toggledOn) {
                        button.turnOff(true);
                    } else {
                        button.turnOn(true);
                    }
                }
                break;
        }
    }
}
