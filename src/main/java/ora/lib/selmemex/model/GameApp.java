/*
 * Describes one launchable app by its package and activity name, loading the display label lazily
 * from PackageManager and caching it together with a derived sort key. Identity (equals, hashCode
 * and the Glide cache digest) rests on the two names only, so the label and the selection flag
 * never affect lookups. Instances are Parcelable with packageName, activityName and label, and
 * they order by sort key, then label, then package name.
 */
package ora.lib.selmemex.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.SortKeyUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Objects;

import appinfo.AppInfoManager;

import com.bumptech.glide.load.Key;

import imageload.AppIconModel;

public class GameApp implements AppIconModel, Parcelable, Comparable {

    /**
     * A UI selection flag that is not parceled, so it is false again after unparceling.
     */
    public boolean selected = false;
    public final String packageName;
    public final String activityName;
    public String label;
    public String sortKey;

    public GameApp(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * Reads fields in the order writeToParcel writes them. sortKey is not restored, and
     * getAppLabel skips the lookup when a label is set, so compareTo uses the label.
     */
    public GameApp(Parcel in) {
        this.packageName = in.readString();
        this.activityName = in.readString();
        this.label = in.readString();
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        Charset charset = Key.CHARSET;
        if (packageName != null) {
            messageDigest.update(packageName.getBytes(charset));
        }
        if (activityName != null) {
            messageDigest.update(activityName.getBytes(charset));
        }
    }

    public String getAppLabel(Context context) {
        // A failed lookup is logged and leaves label null, so the next call tries again; sortKey
        // is derived only for a non-empty label.
        if(label == null){
            PackageManager packageManager = AppInfoManager.getInstance(context).packageManager;
            ComponentName componentName = new ComponentName(packageName, activityName);
            String appLabel = null;
            try {
                appLabel = packageManager.getActivityInfo(componentName, 0).loadLabel(packageManager).toString();
            } catch (Exception e) {
                AppInfoManager.logger.error(null, e);
            }

            this.label = appLabel;

            if(!TextUtils.isEmpty(this.label)){
                this.sortKey = SortKeyUtils.getSortKey(this.label);
            }
        }
        return label;
    }

    @Override
    public int compareTo(Object o) {
        String sk1 = this.sortKey;
        if(sk1 == null){
            sk1 = this.label;
            if(sk1 == null){
                sk1 = this.packageName;
            }
        }
        GameApp gameApp = (GameApp) o;
        String sk2 = gameApp.sortKey;
        if(sk2 == null){
            sk2 = gameApp.label;
            if(sk2 == null){
                sk2 = gameApp.packageName;
            }
        }
        return sk1.compareTo(sk2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameApp item = (GameApp) obj;
        return Objects.equals(this.packageName, item.packageName)
                && Objects.equals(this.activityName, item.activityName);
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two consistent.
        return Objects.hash("game_app", packageName, activityName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeString(this.activityName);
        dest.writeString(this.label);
    }

    public static final Creator<GameApp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new GameApp(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new GameApp[size];
        }
    };

}
