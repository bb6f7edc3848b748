/*
 * A Parcelable record of one captured notification that also serves as a Glide icon key for its
 * app. Identity is split between two rules. equals needs both packageName and notificationId to
 * match, while hashCode and the icon digest use packageName alone. As a result, equal records
 * always hash alike, and every notification of one app shares one icon key. writeToParcel and
 * CREATOR must keep the same field order.
 */
package ora.lib.notificationclean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

import appicon.AppIconKey;

public class JunkNotificationInfo implements AppIconKey, Parcelable {
    public String packageName;
    public int notificationId;

    public String content;
    public String title;
    public long time;
    public boolean isRead;
    public int category;
    public int priority;

    public JunkNotificationInfo(String packageName) {
        this.packageName = packageName;
    }

    public JunkNotificationInfo() {
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Only the package name goes into the digest, so records that differ in id, title or time
        // still produce the same icon cache key.
        messageDigest.update(packageName.getBytes(Key.CHARSET));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JunkNotificationInfo)) {
            return false;
        }

        JunkNotificationInfo info = (JunkNotificationInfo) obj;
        return packageName.equals(info.packageName) && notificationId == info.notificationId;
    }


    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final int hashCode() {
        // The fixed tag plus packageName ignores notificationId, which keeps hashCode consistent
        // with equals; ids 3 and 4 of one package land in the same bucket and are then told apart
        // by equals.
        return Objects.hash("junk_notification_info", packageName);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout; createFromParcel reads the same eight values in the
        // same sequence, and changing one side alone shifts values into the wrong fields.
        dest.writeString(this.packageName);
        dest.writeInt(this.notificationId);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeLong(this.time);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.category);
        dest.writeInt(this.priority);
    }



    public static final Parcelable.Creator<JunkNotificationInfo> CREATOR = new Parcelable.Creator<JunkNotificationInfo>() {
        @Override
        public JunkNotificationInfo createFromParcel(Parcel source) {
            JunkNotificationInfo info = new JunkNotificationInfo();
            info.packageName = source.readString();
            info.notificationId = source.readInt();
            info.content = source.readString();
            info.title = source.readString();
            info.time = source.readLong();
            info.isRead = source.readByte() != 0;
            info.category = source.readInt();
            info.priority = source.readInt();
            return info;
        }


        @Override
        public JunkNotificationInfo[] newArray(int size) {
            return new JunkNotificationInfo[size];
        }
    };

}
