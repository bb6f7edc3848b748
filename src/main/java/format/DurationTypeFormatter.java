package format;

import android.content.Context;

import storage.manager.ora.R;

/** The label of a recent-apps duration type: 1 the last 24 hours, 2 today, 3 yesterday, 4 the last week. */
public final class DurationTypeFormatter {

    private DurationTypeFormatter() {
    }

    public static String format(int durationType, Context context) {
        switch (durationType) {
            case 2:
                return context.getString(R.string.today);
            case 3:
                return context.getString(R.string.yesterday);
            case 4:
                return context.getString(R.string.last_week);
            default:
                return context.getString(R.string.twenty_four_hours);
        }
    }
}
