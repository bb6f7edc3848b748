/*
 * Builds the home screen grid of six feature shortcuts, and each time it is constructed it may
 * swap out features the user has left unused for ones taken from a rotating queue of alternates.
 * The constructor does all the work. It reads the saved feature list and usage counters from the
 * "main" shared preferences and from PreferenceStore, and decides from the launch count and the
 * elapsed time whether a replacement is due. It then fills six slots around the pinned entries,
 * writes the lists back, and inflates one item view per slot into two or three rows. Every item
 * carries a FeatureViewHolder tag and shares one click handler, which drops repeated taps through
 * clickPending.
 */
package ora.clean.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import analytics.Analytics;

import apphelper.CleanRecordHelper;

import wu.FeatureClickRunnable;

import features.FeatureCatalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import loghelper.DebugLogger;

import preference.PreferenceStore;

import app.core.RemoteConfig;

import storage.manager.ora.R;

import utils.CollectionUtils2;

public class HomeFeaturesView extends LinearLayout {
    /**
     * Fallback list of five replaceable features, used when no list is saved. Five entries plus
     * the one pinned entry exactly fill the six slots.
     */
    public static final String[] defaultFeatures;
    /**
     * Maps a slot index to a feature id that always occupies that slot. Pinned ids are never
     * replaced and never offered as alternates. Here slot 1 holds antivirus.
     */
    public static final HashMap<Integer, String> pinnedFeatures;
    /**
     * Default alternate queue, used when no queue is saved or the saved one is empty. Its order
     * decides which alternate is taken first.
     */
    public static final List<String> alternateFeatures;
    /**
     * Stored by setListener. The FeatureListener interface declares no methods.
     */
    public FeatureListener listener;
    /**
     * Flag shared with FeatureClickHandler. It is true from an accepted tap until the delayed
     * click work runs.
     */
    public boolean clickPending = false;
    /**
     * Item view for each feature id, filled as items are inflated. A repeated id would overwrite
     * the earlier entry. The initial capacity matches the six slots.
     */
    public final HashMap<String, View> featureViews = new HashMap<>(6);
    /**
     * A single handler instance attached to every item view. onClick receives the tapped item,
     * whose tag holds its FeatureViewHolder.
     */
    public final OnClickListener featureClickListener = new FeatureClickHandler(this);

    /**
     * Click listener of the feature items. Handling runs later through FeatureClickRunnable,
     * which reads the view back from this handler.
     */
    public static final class FeatureClickHandler implements OnClickListener {
        public final HomeFeaturesView view;

        public FeatureClickHandler(HomeFeaturesView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View itemView) {
            // Taps are ignored while a click is pending. The runnable clears the flag.
            if (view.clickPending) {
                return;
            }
            view.clickPending = true;
            // Defers handling by the integer resource duration_resize_feature_icon_bigger, which
            // postDelayed reads as milliseconds. The runnable receives both this handler and the
            // tapped item.
            itemView.postDelayed(new FeatureClickRunnable(this, itemView), itemView.getResources().getInteger(R.integer.duration_resize_feature_icon_bigger));
        }
    }

    /**
     * The layout must contain rows line1 and line2. Construction throws IndexOutOfBoundsException
     * if the feature list is too short for the free slots, and IllegalArgumentException for an id
     * with no icon or title mapping.
     */
    public HomeFeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        View baseView = inflater.inflate(R.layout.view_home_features, this);
        LinearLayout row1 = baseView.findViewById(io.bidmachine.R.id.line1);
        LinearLayout row2 = baseView.findViewById(R.id.line2);
        // line3 may be absent from the inflated layout. The null check in the placement loop below
        // uses it to choose between three items per row and two items per row.
        LinearLayout row3 = baseView.findViewById(io.bidmachine.R.id.line3);
        Logger logg = FeatureCatalog.logger;
        SharedPreferences pref = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        String savedFeatures;
        if (pref == null) {
            savedFeatures = null;
        } else {
            // The saved list holds feature ids joined with "-". It is written back at the end of
            // this constructor.
            savedFeatures = pref.getString("replaceable_home_features", null);
        }
        List<String> currentFeatures;
        // A missing preferences file, a missing key or an empty value all fall back to the
        // defaults.
        if (TextUtils.isEmpty(savedFeatures)) {
            // currentFeatures is only read from here on. It later also serves as the previous list
            // when deciding which items get a red dot.
            currentFeatures = Arrays.asList(HomeFeaturesView.defaultFeatures);
        } else {
            currentFeatures = Arrays.asList(savedFeatures.split("-"));
            logg.info("current features: " + currentFeatures);
        }
        PreferenceStore store = CleanRecordHelper.featureDataStore;
        int i;
        // Launch interval: the number of launches since a feature was last added before it may
        // count as inactive. A debug switch in PreferenceStore overrides the remote config value,
        // and both default to 10.
        if (store.getBoolean(context, "home_feature_debug_replace_interval_enabled", false)) {
            i = store.getInt(context, 10, "home_feature_debug_replace_interval");
        } else {
            i = (int) RemoteConfig.getInstance().getLong(10L, "app", "HomeFeaturesReplaceLaunchInterval");
        }
        // Features shown on the home screen after an optional replacement of inactive ones
        List<String> featureList;
        replace:
        {
            // A zero or negative interval turns replacement off and clears the enabled flag. A
            // later positive interval therefore re-runs the first-enable setup below.
            if (i <= 0) {
                DebugLogger.log("don't replace feature with launch interval ", i, logg);
                store.putBoolean(context, "dynamic_home_features_enabled", false);
                featureList = currentFeatures;
            } else {
                DebugLogger.log("replaceLaunchInterval is ", i, logg);
                // Number of the current launch, one past the stored launch_times count. Every
                // stored add and enter launch number is compared against it.
                int fromColumn = store.getInt(context, 0, "launch_times") + 1;
                SharedPreferences pref2 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                // First run with replacement enabled: every current and pinned feature is marked
                // as added at this launch, so usage counting starts from here rather than from
                // zero.
                if (pref2 == null || !pref2.getBoolean("dynamic_home_features_enabled", false)) {
                    store.putBoolean(context, "dynamic_home_features_enabled", true);
                    for (String next3 : currentFeatures) {
                        CleanRecordHelper.markFeatureAdded(context, fromColumn, next3);
                    }
                    for (String next4 : HomeFeaturesView.pinnedFeatures.values()) {
                        CleanRecordHelper.markFeatureAdded(context, fromColumn, next4);
                    }
                    long timeInMillis = System.currentTimeMillis();
                    SharedPreferences pref3 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (pref3 == null) {
                        editor = null;
                    } else {
                        editor = pref3.edit();
                    }
                    if (editor != null) {
                        // Because this timestamp is now, the time check below blocks a replacement
                        // on this same launch whenever the time interval is positive.
                        editor.putLong("home_features_last_replace_time", timeInMillis);
                        editor.apply();
                    }
                }
                SharedPreferences pref4 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                boolean debugTimeInterval;
                if (pref4 == null) {
                    debugTimeInterval = false;
                } else {
                    debugTimeInterval = pref4.getBoolean("home_feature_debug_replace_time_interval_enabled", false);
                }
                // Minimum time between replacements, in milliseconds. The default is 86,400,000
                // (24 hours), and a debug preference again overrides the remote config value.
                long l = 86400000L;
                if (debugTimeInterval) {
                    SharedPreferences pref5 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (pref5 != null) {
                        l = pref5.getLong("home_feature_debug_replace_time_interval", 86400000L);
                    }
                } else {
                    l = RemoteConfig.getInstance().getLong(86400000L, "app", "HomeFeaturesReplaceTimeInterval");
                }
                long l2 = 0L;
                // A zero or negative time interval removes the time restriction, leaving only the
                // launch-count test.
                if (l <= 0L) {
                    logg.info("invalid replace time interval, no replace restriction");
                } else {
                    SharedPreferences pref6 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    long l4 = pref6 != null ? pref6.getLong("home_features_last_replace_time", 0L) : l2;
                    // Example: last replace at 1,000,000 ms, now 50,000,000 ms, interval
                    // 86,400,000. Since 49,000,000 < 86,400,000, the current list is kept and the
                    // labeled block is left.
                    if (System.currentTimeMillis() - l4 < l) {
                        logg.info("replacement has taken place recently, do NOT replace any feature");
                        featureList = currentFeatures;
                        break replace;
                    }
                }
                SharedPreferences pref7 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                String savedAlternates;
                if (pref7 == null) {
                    savedAlternates = null;
                } else {
                    savedAlternates = pref7.getString("alternate_home_features", null);
                }
                List<String> candidates;
                // Saved alternate queue, joined with "-". If it is absent or empty, the static
                // alternateFeatures list is used instead.
                if (TextUtils.isEmpty(savedAlternates)) {
                    candidates = null;
                } else {
                    candidates = Arrays.asList(savedAlternates.split("-"));
                }
                if (candidates == null || candidates.isEmpty()) {
                    candidates = HomeFeaturesView.alternateFeatures;
                }
                ArrayList<String> arrayList = new ArrayList<>();
                if (CollectionUtils2.isNotEmpty(candidates)) {
                    Iterator<String> iterator = candidates.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        // Only alternates that are neither shown nor pinned are eligible. With the
                        // defaults, network_traffic and app_manager are skipped because both are
                        // in defaultFeatures.
                        if (!currentFeatures.contains(next) && !HomeFeaturesView.pinnedFeatures.containsValue(next)) {
                            arrayList.add(next);
                        }
                    }
                }
                logg.info("alternateFeatures: " + arrayList);
                // With no eligible alternate nothing can change, so the else branch keeps
                // currentFeatures and leaves the saved queue untouched.
                if (!arrayList.isEmpty()) {
                    ArrayList<String> newFeatures = new ArrayList<>();
                    featureList = newFeatures;
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    for (String next5 : currentFeatures) {
                        String str2 = "last_add_to_home_time" + next5;
                        int i10 = 0;
                        SharedPreferences pref8 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                        // Per-feature launch numbers are stored under keys built from the id, e.g.
                        // last_add_to_home_timebig_files. A missing key reads as 0.
                        int i4 = pref8 == null ? 0 : pref8.getInt(str2, 0);
                        String str3 = "last_enter_from_home_time" + next5;
                        SharedPreferences pref9 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                        if (pref9 != null) {
                            i10 = pref9.getInt(str3, 0);
                        }
                        // A feature is inactive when it was neither added nor entered for enough launches
                        if (fromColumn - i4 >= i && fromColumn - i10 >= i + 2) {
                            logg.warn("feature inactive: " + next5, null);
                            // Once the eligible alternates run out, any further inactive features
                            // keep their slot, so the list length never changes.
                            if (arrayList.isEmpty()) {
                                logg.warn("no alternate feature to replace with", null);
                                newFeatures.add(next5);
                            } else {
                                // Takes the head of the eligible queue and puts it in the replaced
                                // feature's position. The newcomer is recorded as added at this
                                // launch, so it is not judged inactive straight away.
                                String str = arrayList.get(0);
                                arrayList.remove(0);
                                newFeatures.add(str);
                                CleanRecordHelper.markFeatureAdded(context, fromColumn, str);
                                arrayList2.add(next5);
                            }
                        } else {
                            logg.info("feature still active: " + next5);
                            newFeatures.add(next5);
                        }
                    }
                    // Replaced features go to the tail of the remaining eligible alternates, so
                    // they can come back in a later rotation. Features currently shown or pinned
                    // were filtered out earlier, so they drop out of the saved queue.
                    arrayList.addAll(arrayList2);
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator<String> joinIterator = arrayList.iterator();
                    // Manual "-" join, matching the split used when the queue is read back.
                    if (joinIterator.hasNext()) {
                        stringBuilder.append(joinIterator.next());
                        while (joinIterator.hasNext()) {
                            stringBuilder.append("-").append(joinIterator.next());
                        }
                    }
                    String joined = stringBuilder.toString();
                    SharedPreferences pref10 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (pref10 == null) {
                        editor = null;
                    } else {
                        editor = pref10.edit();
                    }
                    if (editor != null) {
                        editor.putString("alternate_home_features", joined);
                        editor.apply();
                    }
                    logg.info("new feature list: " + featureList);
                    logg.info("new alternate features: " + arrayList);
                    // The analytics event and the new replace time are recorded only when at least
                    // one feature was swapped. A pass that finds every feature still active does
                    // not restart the time interval.
                    if (!arrayList2.isEmpty()) {
                        Analytics analytics = Analytics.getInstance();
                        int i21 = arrayList2.size();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("count", i21);
                        analytics.track("OTH_HomeFeaturesReplaced", hashMap);
                        long timeInMillis2 = System.currentTimeMillis();
                        SharedPreferences pref11 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor2;
                        if (pref11 == null) {
                            editor2 = null;
                        } else {
                            editor2 = pref11.edit();
                        }
                        if (editor2 != null) {
                            editor2.putLong("home_features_last_replace_time", timeInMillis2);
                            editor2.apply();
                        }
                    }
                } else {
                    logg.warn("no available alternate feature", null);
                    featureList = currentFeatures;
                }
            }
        }
        // Fill the six slots: pinned features keep their fixed slot, the rest come from the feature list in order
        ArrayList<String> arrayList3 = new ArrayList<>();
        int i6 = 0;
        // With the defaults: slot 0 big_files, slot 1 antivirus (pinned), and slots 2 to 5
        // recent_apps, app_manager, network_traffic, battery_info. Pinned slots consume no list
        // entries, so i6 advances only on free slots.
        for (int i22 = 0; i22 < 6; i22++) {
            if (HomeFeaturesView.pinnedFeatures.containsKey(i22)) {
                arrayList3.add(HomeFeaturesView.pinnedFeatures.get(Integer.valueOf(i22)));
            } else {
                // A list with fewer entries than free slots (five here) aborts construction. Extra
                // entries are not shown but are still saved below.
                if (i6 >= featureList.size()) {
                    String message = io.bidmachine.protobuf.a_2.b(i6, "Index ", " out of feature list bound: ")
                            .append(featureList.size()).toString();
                    throw new IndexOutOfBoundsException(message);
                }
                arrayList3.add(featureList.get(i6));
                i6++;
            }
        }
        StringBuilder stringBuilder5 = new StringBuilder();
        // Saves featureList, which excludes pinned ids, so pinned entries never enter the
        // replaceable list on the next launch.
        Iterator<String> featureIterator = featureList.iterator();
        if (featureIterator.hasNext()) {
            stringBuilder5.append(featureIterator.next());
            while (featureIterator.hasNext()) {
                stringBuilder5.append("-").append(featureIterator.next());
            }
        }
        String joinedFeatures = stringBuilder5.toString();
        SharedPreferences pref12 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3;
        if (pref12 == null) {
            editor3 = null;
        } else {
            editor3 = pref12.edit();
        }
        if (editor3 != null) {
            editor3.putString("replaceable_home_features", joinedFeatures);
            editor3.apply();
        }
        ArrayList<FeatureCatalog.FeatureEntry> entries = new ArrayList<>();
        int count = arrayList3.size();
        int b = 0;
        // Maps each slot's id to its icon and title. The icon switch throws for any id it does not
        // know, so the index switch below always finds a match.
        while (b < count) {
            String str2 = arrayList3.get(b);
            b++;
            int index = -1;
            int iconRes;
            switch (str2) {
                case "antivirus":
                    iconRes = R.drawable.ic_vector_feature_antivirus;
                    break;
                case "recent_apps":
                    iconRes = R.drawable.ic_vector_feature_recent_apps;
                    break;
                case "similar_photos":
                    iconRes = R.drawable.ic_vector_feature_similar_photos;
                    break;
                case "battery_info":
                    iconRes = R.drawable.ic_vector_feature_battery_info;
                    break;
                case "device_status":
                    iconRes = R.drawable.ic_vector_feature_device_status;
                    break;
                case "wifi_security":
                    iconRes = R.drawable.ic_vector_feature_wifi_security;
                    break;
                case "duplicate_files_cleaner":
                    iconRes = R.drawable.ic_vector_feature_duplicate_files;
                    break;
                case "app_manager":
                    iconRes = R.drawable.ic_vector_feature_app_manager;
                    break;
                case "network_traffic":
                    iconRes = R.drawable.ic_vector_feature_network_traffic;
                    break;
                case "network_speed_test":
                    iconRes = R.drawable.ic_vector_feature_speed_test;
                    break;
                case "permission_manager":
                    iconRes = R.drawable.ic_vector_feature_permission_manager;
                    break;
                case "swipe_clean":
                    iconRes = R.drawable.ic_vector_feature_swipe_clean;
                    break;
                case "notification_cleaner":
                    iconRes = R.drawable.ic_vector_feature_notification_cleaner;
                    break;
                case "game_assistant":
                    iconRes = R.drawable.ic_vector_feature_game_assistant;
                    break;
                case "app_lock":
                    iconRes = R.drawable.ic_vector_feature_app_lock;
                    break;
                case "big_files":
                    iconRes = R.drawable.ic_vector_feature_big_files;
                    break;
                case "junk_clean":
                    iconRes = R.drawable.ic_vector_feature_junk_clean;
                    break;
                case "photo_compress":
                    iconRes = R.drawable.ic_vector_feature_photo_compress;
                    break;
                case "whatsapp_cleaner":
                    iconRes = R.drawable.ic_vector_feature_whatsapp_cleaner;
                    break;
                case "screenshot_clean":
                    iconRes = R.drawable.ic_vector_feature_screenshots_clean;
                    break;
                case "app_diary":
                    iconRes = R.drawable.ic_vector_feature_app_diary;
                    break;
                case "empty_folder_cleaner":
                    iconRes = R.drawable.ic_vector_feature_empty_folder;
                    break;
                case "secure_browser":
                    iconRes = R.drawable.ic_vector_feature_secure_browser;
                    break;
                case "video_compress":
                    iconRes = R.drawable.ic_vector_feature_video_compress;
                    break;
                default:
                    throw new IllegalArgumentException("unknown feature id: ".concat(str2));
            }
            // The numeric index only links the id to its title string in the next switch. Ids and
            // indices correspond one to one.
            switch (str2) {
                case "antivirus":
                    index = 0;
                    break;
                case "recent_apps":
                    index = 1;
                    break;
                case "similar_photos":
                    index = 2;
                    break;
                case "battery_info":
                    index = 3;
                    break;
                case "device_status":
                    index = 4;
                    break;
                case "wifi_security":
                    index = 5;
                    break;
                case "duplicate_files_cleaner":
                    index = 6;
                    break;
                case "app_manager":
                    index = 7;
                    break;
                case "network_traffic":
                    index = 8;
                    break;
                case "network_speed_test":
                    index = 9;
                    break;
                case "permission_manager":
                    index = 10;
                    break;
                case "swipe_clean":
                    index = 11;
                    break;
                case "notification_cleaner":
                    index = 12;
                    break;
                case "game_assistant":
                    index = 13;
                    break;
                case "app_lock":
                    index = 14;
                    break;
                case "big_files":
                    index = 15;
                    break;
                case "junk_clean":
                    index = 16;
                    break;
                case "photo_compress":
                    index = 17;
                    break;
                case "whatsapp_cleaner":
                    index = 18;
                    break;
                case "screenshot_clean":
                    index = 19;
                    break;
                case "app_diary":
                    index = 20;
                    break;
                case "empty_folder_cleaner":
                    index = 21;
                    break;
                case "secure_browser":
                    index = 22;
                    break;
                case "video_compress":
                    index = 23;
                    break;
                default:
                    break;
            }
            int titleRes;
            switch (index) {
                case 0:
                    titleRes = R.string.title_antivirus;
                    break;
                case 1:
                    titleRes = R.string.title_recent_apps;
                    break;
                case 2:
                    titleRes = R.string.title_similar_photos;
                    break;
                case 3:
                    titleRes = R.string.title_battery_info;
                    break;
                case 4:
                    titleRes = R.string.title_device_info;
                    break;
                case 5:
                    titleRes = R.string.title_wifi_security;
                    break;
                case 6:
                    titleRes = R.string.title_duplicate_files_cleaner;
                    break;
                case 7:
                    titleRes = R.string.title_app_manager;
                    break;
                case 8:
                    titleRes = R.string.title_network_traffic;
                    break;
                case 9:
                    titleRes = R.string.title_network_speed_test;
                    break;
                case 10:
                    titleRes = R.string.title_permission_manager;
                    break;
                case 11:
                    titleRes = R.string.title_swipe_clean;
                    break;
                case 12:
                    titleRes = R.string.title_notification_clean;
                    break;
                case 13:
                    titleRes = R.string.title_game_boost;
                    break;
                case 14:
                    titleRes = R.string.title_app_lock;
                    break;
                case 15:
                    titleRes = R.string.title_big_files;
                    break;
                case 16:
                    titleRes = R.string.title_cache_remove;
                    break;
                case 17:
                    titleRes = R.string.title_photo_compress;
                    break;
                case 18:
                    titleRes = R.string.title_whatsapp_cleaner;
                    break;
                case 19:
                    titleRes = R.string.title_screenshot_clean;
                    break;
                case 20:
                    titleRes = R.string.title_app_diary;
                    break;
                case 21:
                    titleRes = R.string.title_empty_folder_cleaner;
                    break;
                case 22:
                    titleRes = R.string.title_secure_browser;
                    break;
                case 23:
                    titleRes = R.string.title_video_compress;
                    break;
                default:
                    throw new IllegalArgumentException("unknown feature id: ".concat(str2));
            }
            // Features that were not in the previous list, other than pinned ones, are new and get a red dot
            boolean showRedDot = !currentFeatures.contains(str2) && !HomeFeaturesView.pinnedFeatures.containsValue(str2);
            // currentFeatures is the list read before replacement, so only features swapped in
            // during this construction get the flag.
            FeatureCatalog.FeatureEntry entry = new FeatureCatalog.FeatureEntry(str2, iconRes, titleRes, showRedDot);
            entries.add(entry);
        }
        int size = entries.size();
        int i19 = 0;
        while (i19 < size) {
            FeatureCatalog.FeatureEntry applicationTheme = entries.get(i19);
            // Three items per row with two rows, otherwise two items per row
            ViewGroup line1;
            // Without row3, positions 0 to 2 go to row1 and 3 to 5 to row2. With row3, 0 to 1 go
            // to row1, 2 to 3 to row2 and 4 to 5 to row3. Any position past 5 would also land in
            // row3.
            if (row3 == null) {
                if (i19 / 3 != 0) {
                    line1 = row2;
                } else {
                    line1 = row1;
                }
            } else {
                switch (i19 / 2) {
                    case 0:
                        line1 = row1;
                        break;
                    case 1:
                        line1 = row2;
                        break;
                    default:
                        line1 = row3;
                        break;
                }
            }
            String str = applicationTheme.featureId;
            int i17 = applicationTheme.iconRes;
            int i25 = applicationTheme.titleRes;
            // Inflated without attaching, so the row's layout params are applied. The view is
            // added to the row a few lines below.
            View view2 = inflater.inflate(R.layout.view_home_feature_item, line1, false);
            ImageView imageView = view2.findViewById(R.id.iv_icon);
            TextView textView = view2.findViewById(R.id.tv_feature_name);
            View view = view2.findViewById(R.id.v_red_dot);
            View view3 = view2.findViewById(R.id.rl_network_usage);
            TextView textView2 = view2.findViewById(R.id.tv_network_usage);
            ImageView imageView5 = view2.findViewById(R.id.iv_network_usage);
            View view6 = view2.findViewById(R.id.fl_indicator);
            ImageView imageView8 = view2.findViewById(R.id.iv_indicator);
            TextView indicatorText = view2.findViewById(R.id.tv_indicator);
            imageView.setImageResource(i17);
            // The red dot starts GONE and is shown below only for new features.
            view.setVisibility(View.GONE);
            int i22;
            // 0 and 8 are View.VISIBLE and View.GONE. The network usage block shows only on the
            // network_traffic item.
            if ("network_traffic".equals(str)) {
                i22 = 0;
            } else {
                i22 = 8;
            }
            view3.setVisibility(i22);
            int i9;
            // Likewise, the indicator block shows only on the battery_info item.
            if ("battery_info".equals(str)) {
                i9 = 0;
            } else {
                i9 = 8;
            }
            view6.setVisibility(i9);
            textView.setText(getContext().getString(i25));
            line1.addView(view2);
            view2.setOnClickListener(this.featureClickListener);
            FeatureViewHolder holder = new FeatureViewHolder();
            holder.featureId = str;
            holder.redDotView = view;
            holder.networkUsageView = view3;
            holder.networkUsageTextView = textView2;
            holder.networkUsageIconView = imageView5;
            holder.indicatorView = view6;
            holder.indicatorIconView = imageView8;
            holder.indicatorTextView = indicatorText;
            // The holder tag lets code holding the item view reach its red dot, usage and
            // indicator subviews without another lookup. The red dot below is set through it.
            view2.setTag(holder);
            this.featureViews.put(str, view2);
            // Items that show their own usage or indicator block never get the red dot, even when
            // new.
            if (applicationTheme.showRedDot && !str.equalsIgnoreCase("network_traffic")) {
                if (!str.equalsIgnoreCase("battery_info")) {
                    View featureView = this.featureViews.get(str);
                    if (featureView != null) {
                        ((FeatureViewHolder) featureView.getTag()).redDotView.setVisibility(View.VISIBLE);
                    }
                }
            }
            i19++;
        }
    }

    static {
        // Builds defaultFeatures, pinnedFeatures and alternateFeatures once per class load. This
        // class never modifies them afterwards.
        final String str2 = "network_traffic";
        final String[] arr = new String[5];
        arr[0] = "big_files";
        arr[1] = "recent_apps";
        arr[2] = "app_manager";
        arr[3] = str2;
        arr[4] = "battery_info";
        defaultFeatures = arr;
        // Anonymous HashMap subclass whose instance initializer adds its single entry.
        final HashMap<Integer, String> hashMap2 = new HashMap<Integer, String>() {
            {
                put(1, "antivirus");
            }
        };
        pinnedFeatures = hashMap2;
        // Ten alternates in priority order. The first eligible one replaces the first inactive
        // feature.
        alternateFeatures = Arrays.asList(new String[]{"secure_browser", "wifi_security", str2, "network_speed_test", "video_compress", "photo_compress", "app_manager", "similar_photos", "app_lock", "swipe_clean"});
    }

    /**
     * Plain assignment, so a later call replaces the stored listener and null is accepted.
     */
    public void setListener(HomeFeaturesView.FeatureListener featureListener) {
        this.listener = featureListener;
    }

    public interface FeatureListener {
    }

    /**
     * Set as the tag of each item view. featureId identifies the item, and the other fields cache
     * its red dot, usage and indicator subviews.
     */
    public static final class FeatureViewHolder {
        public String featureId;
        public View redDotView;
        public View networkUsageView;
        public TextView networkUsageTextView;
        public ImageView networkUsageIconView;
        public View indicatorView;
        public ImageView indicatorIconView;
        public TextView indicatorTextView;
    }
}
