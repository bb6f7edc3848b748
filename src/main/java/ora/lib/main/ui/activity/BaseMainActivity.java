package ora.lib.main.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.jump.AliasJumper;
import app.jump.FeatureJumper;
import app.ui.callback.ActivityActionClickListener;
import app.ui.callback.ActivityDialogClickListener;
import app.ui.callback.PermissionClickListener;
import app.ui.callback.WidgetClickListener;
import app.ui.listener3.ActionClickListener;
import app.ui.listener3.PhotoActionClickListener;
import storage.manager.ora.R;
import tabs.TabDelegate;

/**
 * The main screen: tabs described by the subclass, a navigation drawer, and the dialogs the main
 * screen offers.
 */
public abstract class BaseMainActivity<P> extends ThemedBaseActivity<P> {
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TabDelegate tabActivityDelegate;

    public abstract TabDelegate.TabDescriptorProvider getTabDescriptor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabDelegate.TabDescriptorProvider descriptor = getTabDescriptor();
        if (descriptor != null) {
            tabActivityDelegate = new TabDelegate(this, descriptor);
            tabActivityDelegate.onCreate();
        }
        if (savedInstanceState == null) {
            jumpIfNeeded(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        jumpIfNeeded(intent);
    }

    /** Opens the screen an intent from a shortcut, widget or notification asks for. */
    private void jumpIfNeeded(Intent intent) {
        if (!FeatureJumper.jumpToTargetActivityIfNeeded(this, intent)) {
            AliasJumper.jumpToTargetActivityIfNeeded(this, intent);
        }
    }

    /** Binds an AlertDialog's buttons to view click listeners once it shows. */
    static AlertDialog bindButtons(AlertDialog dialog, android.view.View.OnClickListener positive,
                                   android.view.View.OnClickListener negative) {
        dialog.setOnShowListener(d -> {
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null && positive != null) {
                positiveButton.setOnClickListener(positive);
            }
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null && negative != null) {
                negativeButton.setOnClickListener(negative);
            }
        });
        return dialog;
    }

    /** Asks to uninstall the app named by the "package_name" argument. */
    public static class UninstallAppDialogFragment extends ThinkDialogFragment.HostedDialogFragment<BaseMainActivity<?>> {
        public String packageName;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            packageName = getArguments() != null ? getArguments().getString("package_name") : null;
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.uninstall);
            builder.setMessage(packageName);
            builder.setPositiveButton(R.string.uninstall, null);
            builder.setNegativeButton(R.string.cancel, null);
            return bindButtons(builder.create(), new ActionClickListener(this, 6), new PhotoActionClickListener(this, 7));
        }
    }

    /** Asks for the notification permission. */
    public static class PostNotificationDialog extends ThinkDialogFragment.HostedDialogFragment<BaseMainActivity<?>> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.title_notification_setting);
            builder.setMessage(R.string.enable_notification_permission_desc);
            builder.setPositiveButton(R.string.grant, null);
            builder.setNegativeButton(R.string.not_now, null);
            return bindButtons(builder.create(), new PermissionClickListener(this, 3), new storage.ui.ActionClickListener(this, 3));
        }
    }

    /** Guides the user to add the app to Samsung's never sleeping apps. */
    public static class SamsungNeverSleepDialogFragment extends ThinkDialogFragment.HostedDialogFragment<BaseMainActivity<?>> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setMessage(getString(R.string.dialog_msg_samsung_never_sleep_guide, getString(io.bidmachine.R.string.app_name)));
            builder.setPositiveButton(R.string.grant, null);
            builder.setNegativeButton(R.string.not_now, null);
            return bindButtons(builder.create(), new ActivityActionClickListener(this, 4), new ActivityDialogClickListener(this, 3));
        }
    }

    /** A dialog whose button acts on the activity it is shown over. */
    public abstract static class ActionFragment extends ThinkDialogFragment.HostedDialogFragment<BaseMainActivity<?>> {
        public abstract void performAction(FragmentActivity activity);
    }

    /** Offers to try the app's widgets. */
    public static class TryWidgetDialog extends ThinkDialogFragment.HostedDialogFragment<BaseMainActivity<?>> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.title_widget);
            builder.setMessage(R.string.title_manually_add_widget);
            builder.setPositiveButton(R.string.try_now, null);
            builder.setNegativeButton(R.string.cancel, null);
            return bindButtons(builder.create(), new WidgetClickListener(this, 3), null);
        }
    }
}
