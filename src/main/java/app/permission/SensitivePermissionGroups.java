/*
 * Defines the fixed table of permission groups that PermissionScanner checks requested permissions
 * against. Each group pairs an id from 0 to 10 with a set of Android permission names. The table
 * is built once in the static initializer and exposed as GROUPS.
 */
package app.permission;

import appinfo.PermissionGroup;

import java.util.HashSet;

public final class SensitivePermissionGroups {
    /**
     * Each group id doubles as a bit index in AppPermissionInfo.permissionMask, so ids must stay
     * unique and below 32 to fit in an int.
     */
    public static final HashSet<PermissionGroup> GROUPS;

    static {
        // Each set is an anonymous HashSet subclass whose instance initializer adds the names.
        HashSet<String> locationPermissions = new HashSet<String>() {{
            add("android.permission.ACCESS_COARSE_LOCATION");
            add("android.permission.ACCESS_FINE_LOCATION");
            add("android.permission.ACCESS_BACKGROUND_LOCATION");
            add("android.permission.ACCESS_MEDIA_LOCATION");
        }};
        HashSet<String> cameraPermissions = new HashSet<String>() {{
            add("android.permission.CAMERA");
        }};
        HashSet<String> microphonePermissions = new HashSet<String>() {{
            add("android.permission.RECORD_AUDIO");
        }};
        HashSet<String> bootPermissions = new HashSet<String>() {{
            add("android.permission.RECEIVE_BOOT_COMPLETED");
        }};
        HashSet<String> contactsPermissions = new HashSet<String>() {{
            add("android.permission.READ_CONTACTS");
            add("android.permission.WRITE_CONTACTS");
            add("android.permission.GET_ACCOUNTS");
        }};
        HashSet<String> phonePermissions = new HashSet<String>() {{
            add("android.permission.READ_PHONE_STATE");
            add("android.permission.READ_PHONE_NUMBERS");
            add("android.permission.CALL_PHONE");
            add("android.permission.READ_CALL_LOG");
            add("android.permission.WRITE_CALL_LOG");
            add("android.permission.ANSWER_PHONE_CALLS");
        }};
        HashSet<String> sensorPermissions = new HashSet<String>() {{
            add("android.permission.BODY_SENSORS");
        }};
        HashSet<String> activityPermissions = new HashSet<String>() {{
            add("android.permission.ACTIVITY_RECOGNITION");
        }};
        HashSet<String> smsPermissions = new HashSet<String>() {{
            add("android.permission.SEND_SMS");
            add("android.permission.RECEIVE_SMS");
            add("android.permission.READ_SMS");
        }};
        HashSet<String> calendarPermissions = new HashSet<String>() {{
            add("android.permission.READ_CALENDAR");
            add("android.permission.WRITE_CALENDAR");
        }};
        HashSet<String> packagePermissions = new HashSet<String>() {{
            add("android.permission.QUERY_ALL_PACKAGES");
        }};
        // Ids are added out of numeric order, with sensors given 1 at the end, but order has no
        // effect because lookups match by membership. Resulting bits: activity 0, sensors 1,
        // calendar 2, camera 3, contacts 4, location 5, phone 6, package query 7, boot 8,
        // microphone 9, SMS 10.
        HashSet<PermissionGroup> groups = new HashSet<PermissionGroup>() {{
            add(new PermissionGroup(0, activityPermissions));
            add(new PermissionGroup(2, calendarPermissions));
            add(new PermissionGroup(3, cameraPermissions));
            add(new PermissionGroup(4, contactsPermissions));
            add(new PermissionGroup(5, locationPermissions));
            add(new PermissionGroup(6, phonePermissions));
            add(new PermissionGroup(7, packagePermissions));
            add(new PermissionGroup(8, bootPermissions));
            add(new PermissionGroup(9, microphonePermissions));
            add(new PermissionGroup(1, sensorPermissions));
            add(new PermissionGroup(10, smsPermissions));
        }};
        // Assigned only after every group has been added, so GROUPS is never seen partly filled.
        GROUPS = groups;
    }
}
