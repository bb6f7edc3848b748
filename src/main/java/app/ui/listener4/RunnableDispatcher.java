/*
 * A single Runnable whose kind picks the task to run on target. Kind 0 scrolls the traffic app
 * list to the top, and kind 3 clears break-in reports and then schedules a presenter task. Kinds
 * 1, 2 and 4 forward target to a static method of its own class. Any other kind hides the browser
 * home overlay. Target must have the class that its kind casts to.
 */
package app.ui.listener4;

import android.os.Environment;
import android.view.View;

import com.applovin.impl.AlertsResetOrStartGaugeTask;
import com.inmobi.media.W9;

import files.FileUtils;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.io.File;

import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.securebrowser.ui.view.WebBrowserHomeView;

public final class RunnableDispatcher implements Runnable
{
    public final Object target;

    public final int kind;

    public RunnableDispatcher( Object target, int kind )
    {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void run()
    {
        switch ( kind )
        {
            case 0:
                ( ( NetworkTrafficMainActivity ) target ).appList.smoothScrollToPosition( 0 );
                return;

            case 1:
                // Kinds 1, 2 and 4 only forward target to a static method of the same class, so
                // their behaviour is defined there.
                InternalGAMAd.d( ( InternalGAMAd ) target );
                return;

            case 2:
                FullScreenAd.g( ( FullScreenAd ) target );
                return;

            case 3:

                var pre = ( BreakInAlertListPresenter ) target;
                var manager = pre.manager;
                // Deletes every row of break_in_report, and removes the picture folder only when
                // at least one row was deleted, so an empty table leaves the folder in place.
                if ( manager.reportDao.dbHelper.getWritableDatabase().delete( "break_in_report", null, null ) > 0 )
                {
                    var breakInReportsDir
                            = new File( manager.context.getExternalFilesDir( Environment.DIRECTORY_PICTURES ), "BreakInReports" );
                    // A failed folder delete is only logged and does not stop the steps that
                    // follow.
                    if(!FileUtils.deleteDirectory( breakInReportsDir ) )
                    {
                        manager.LOG.error( "Failed to delete directory, " + breakInReportsDir.getAbsolutePath(), null );
                    }
                }
                // This is posted whether or not anything was deleted, so the presenter's handler
                // gets the follow-up task on every run of kind 3.
                pre.handler.post( new AlertsResetOrStartGaugeTask( pre, 2 ) );
                return;

            case 4:
                W9.a( ( W9 ) target );
                return;

            default:

                var view = ( WebBrowserHomeView ) target;
                // Hides the overlay only when it is showing and the input is not focused, so a
                // focused input keeps it up.
                boolean b = view.overlayView.getVisibility() == View.VISIBLE && !view.isInputFocused();
                if ( b )
                    view.overlayView.setVisibility( View.GONE );
        }
    }
}
