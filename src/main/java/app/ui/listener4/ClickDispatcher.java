/*
 * A single View.OnClickListener whose kind, fixed at construction, picks the action to run and the
 * class that target is cast to. Kind 0 opens access settings for the traffic screen. Kind 1 opens
 * notification-listener settings for the clean screen and marks a preference. Kind 2 opens the
 * browser from a tab fragment, and kind 3 hands the current page URL to the host for editing. Any
 * other kind handles leaving the speed test screen. A target that does not match its kind's cast
 * throws ClassCastException in onClick.
 */
package app.ui.listener4;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ironsource.zk_2;

import logging.Logger;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import ora.lib.securebrowser.ui.view.WebBrowserHomeView;

import permission.AccessPermissionHelper;

import tabs.TabFragment;

public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Selects the branch in onClick, and every value outside 0–3 reaches the default case.
     */
    public final int kind;

    /**
     * The screen object the action runs against; the class it must have depends on kind.
     */
    public final Object target;

    public ClickDispatcher( Object target, int kind )
    {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void onClick( View view )
    {
        switch ( this.kind )
        {
            case 0:

                var traffActivity = ( NetworkTrafficMainActivity ) target;
                AccessPermissionHelper.openAccessSettings( traffActivity );
                return;

            case 1:

                var cleanActivity = ( TelsaRaMainActivity ) target;

                try
                {
                    var action = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
                    // Request code 101 is passed back to the activity's result callback when
                    // settings returns.
                    cleanActivity.startActivityForResult( new Intent( action ), 101 );
                    ads.AdManager.getInstance().onExternalActivityStarted();
                }
                catch ( ActivityNotFoundException e )
                {
                    try
                    {
                        // Fallback for when no app handles the generic action: it targets the
                        // system Settings activity directly and names the notification access
                        // fragment to show.
                        var componentName = new ComponentName( "com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity" );
                        var intent = new Intent();
                        intent.setComponent( componentName );
                        intent.putExtra( ":settings:show_fragment", "NotificationAccessSettings" );
                        cleanActivity.startActivityForResult( intent, 101 );
                        ads.AdManager.getInstance().onExternalActivityStarted();
                    }
                    catch ( Exception fallbackError )
                    {
                        // Both starts failed, so the code logs and closes the screen, returning
                        // before the preference flag and the delayed task below.
                        Logger accessLog = notificationaccess.NotificationAccessHelper.LOG;
                        String message = "Device not support Notification Access Settings";
                        Throwable t = e;
                        accessLog.error( message, t );

                        accessLog = TelsaRaMainActivity.LOG;
                        accessLog.warn( "Failed to find Notification Access Permissions" );
                        cleanActivity.finish();
                        return;
                    }
                }

                // Reached only after one of the two starts succeeded; the null checks turn a
                // missing preferences object or editor into a no-op.
                SharedPreferences cleanSpref = cleanActivity.getSharedPreferences( "notification_clean", Context.MODE_PRIVATE );
                SharedPreferences.Editor editor;
                if ( cleanSpref != null )
                    editor = cleanSpref.edit();
                else
                    editor = null;

                if ( editor != null )
                {
                    editor.putBoolean( "should_jump_notification_list", true );
                    editor.apply();
                }

                // Posts a zk_2 built with this activity and 3 to the activity's handler, to run
                // 200 ms later.
                cleanActivity.handler.postDelayed( new zk_2( cleanActivity, 3 ), 200 );
                return;

            case 2:

                var fragment = ( TabFragment ) target;
                // The fragment's activity can be null, for example when the fragment is detached,
                // and then the click does nothing.
                WebBrowserActivity webBrowserActivity = ( WebBrowserActivity ) fragment.getActivity();
                if ( webBrowserActivity != null )
                {
                    fragment.openInBrowser( webBrowserActivity );
                    return;
                }
                return;

            case 3:

                // Each link in the chain (the view's listener and the host activity) may be
                // absent, and a missing link makes the click a no-op.
                var l = ( ( WebBrowserHomeView ) target ).listener;
                if ( l != null )
                {
                    var wLis = ( ( TabFragment.HomeViewListener ) l ).owner;

                    Object activity = wLis.getActivity();
                    // An activity that does not implement TabFragmentListener is treated the same
                    // as having no host.
                    if ( ! ( activity instanceof TabFragment.TabFragmentListener ) )
                    {
                        activity = null;
                    }
                    var host = ( TabFragment.TabFragmentListener ) activity;
                    if ( host != null )
                    {
                        var webView = wLis.webView;
                        var url = webView.getUrl();
                        // internal pages are reported without their URL
                        if ( urls.UrlUtils.isInternalUrl( url ) )
                            url = null;
                        host.openEditUrl( url );
                        return;
                    }
                    return;
                }
                return;

            default:

                var networkSpeedTestActivity = ( NetworkSpeedTestMainActivity ) target;
                // While the presenter reports cleaning in progress, the click shows a confirmation
                // dialog instead of closing; otherwise the activity finishes at once.
                var presenter = networkSpeedTestActivity.presenterDelegate.getPresenter();
                boolean b = presenter.isCleaning();
                if ( b )
                    new NetworkSpeedTestMainActivity.ConfirmExitDialogFragment().showDialog( networkSpeedTestActivity, "ConfirmExitSpeedTestDialogFragment" );
                else
                    networkSpeedTestActivity.finish();
        }
    }
}
