package guide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.layout.NodeArrayUtils;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import im.AppContextHolder;

/**
 * A permission guide: show opens the system page where the permission is granted and closes it
 * again once it is. The shared instance describes this app to the anti-killed guide dialogs.
 */
public class GuideController {

    private static final GuideController INSTANCE = new GuideController(0, null);

    public final int type;
    /** Key of the permission, as PermissionRequestAutoCloseActivity names it. */
    public final String permission;

    public GuideController(int type, String permission) {
        this.type = type;
        this.permission = permission;
    }

    public static GuideController getInstance() {
        return INSTANCE;
    }

    /** This app, as the guide dialogs show it. */
    public AppEntry getGuide() {
        return new AppEntry(AppContextHolder.appContext);
    }

    public void show(Activity activity) {
        PermissionRequestAutoCloseActivity.launchForPermission(activity, permission, type);
    }

    /** This app's name, icon and icon panel colour. */
    public static class AppEntry extends NodeArrayUtils
            implements helper.AccessPermissionHelper.Guide, entry.IconItem, core.AppIcons.Entry {

        public final Context context;

        public AppEntry(Context context) {
            this.context = context;
        }

        @Override
        public String getAppName() {
            ApplicationInfo info = context.getApplicationInfo();
            return info.loadLabel(context.getPackageManager()).toString();
        }

        @Override
        public Drawable getIcon() {
            return context.getApplicationInfo().loadIcon(context.getPackageManager());
        }

        @Override
        public int getColor() {
            return ContextCompat.getColor(context, storage.manager.ora.R.color.colorPrimary);
        }

        @Override
        public int getPanelColor() {
            return getColor();
        }
    }
}
