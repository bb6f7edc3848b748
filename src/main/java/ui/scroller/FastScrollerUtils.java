package ui.scroller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

import androidx.recyclerview.widget.RecyclerView;

import strings.SizeUnitFormatter;

import utils.LocaleUtils;

import androidx.core.util.Pair;
import androidx.core.util.Consumer;

import drawables.DrawableLoader;

import logging.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UnknownFormatConversionException;

import storage.manager.ora.R;

import scrollbar.DefaultPopupStyle;
import scrollbar.PopupStyleDefaults;
import scrollbar.PopupTextSource;
import scrollbar.RecyclerScrollHost;
import scrollbar.ScrollBar;
import scrollbar.ScrollBarAnimator;
import scrollbar.ScrollHostProvider;

import compat.ColorCompat;

public final class FastScrollerUtils {
    public static final Logger LOG = Logger.of(FastScrollerUtils.class);

    /**
     * Attaches a fast scroller to recyclerView. The custom popup style is used only when
     * popupTextSource is non-null and the app thumb drawable loads. Otherwise the default style
     * applies.
     */
    public static void attachFastScroller(RecyclerView recyclerView, boolean skipInset, PopupTextSource popupTextSource) {
        Drawable thumbDrawable = ColorCompat.getDrawable(recyclerView.getContext(), R.drawable.img_fast_scroller_thumb);
        Drawable trackDrawable = null;
        DefaultPopupStyle defaultStyle = PopupStyleDefaults.STANDARD;
        Consumer popupStyle;
        if (popupTextSource != null) {
            popupStyle = new FastScrollerPopupStyler(recyclerView);
        } else {
            popupStyle = defaultStyle;
        }

        // Without the app thumb drawable, fall back to the built-in track, thumb and popup style
        if (thumbDrawable == null) {
            Context context = recyclerView.getContext();
            trackDrawable = DrawableLoader.load(context, R.drawable.th_fs_track);
            thumbDrawable = DrawableLoader.load(context, R.drawable.th_fs_thumb);
            popupStyle = defaultStyle;
        }

        ScrollBar.Host host;
        // A RecyclerView that supplies its own host keeps it. skipInset and popupTextSource are
        // then not used here.
        if (recyclerView instanceof ScrollHostProvider) {
            host = ((ScrollHostProvider) recyclerView).getScrollHost();
        } else {
            // The inset is 30 unless skipInset is set.
            int inset = !skipInset ? 30 : 0;
            host = new RecyclerScrollHost(recyclerView, popupTextSource, skipInset, inset);
        }

        new ScrollBar(recyclerView, host, trackDrawable, thumbDrawable, popupStyle, new ScrollBarAnimator(recyclerView));
    }

    /**
     * Returns the number and the unit separately. Zero gives ("0", "KB"). Under 1024, including
     * negative sizes, the raw count is labeled "B", e.g. 500 gives ("500", "B"). From 1024 up the
     * exponent picks the letter: 1536 gives exponent 1, "K" and "1.5". Long.MAX_VALUE reaches
     * exponent 6, "E", the last letter.
     */
    public static Pair<String, String> formatFileSize(long size) {
        if (size == 0L) {
            return new Pair<>("0", "KB");
        } else if (size < 1024L) {
            String value = String.valueOf(size);
            return new Pair<>(value, "B");
        } else {
            int exponent = (int) (Math.log((double) size) / Math.log(1024.0D));
            String unit = "" + "KMGTPE".charAt(exponent - 1);
            String value = String.format(Locale.US, "%.1f", (double) size / Math.pow(1024.0D, exponent));
            String unitText = SizeUnitFormatter.combine(unit, "B");
            return new Pair<>(value, unitText);
        }
    }

    /**
     * Uses the largest unit reached, with one decimal: 90000 gives "1.5 m" and 999 gives "999 ms".
     * Negative values end up in ms.
     */
    public static String formatDuration(long millis) {
        if (millis >= 3600000L) {
            return String.format(Locale.US, "%.1f h", Float.valueOf(millis / 3600000.0F));
        }
        if (millis >= 60000L) {
            return String.format(Locale.US, "%.1f m", Float.valueOf(millis / 60000.0F));
        }
        if (millis >= 1000L) {
            return String.format(Locale.US, "%.1f s", Float.valueOf(millis / 1000.0F));
        }
        return millis + " ms";
    }

    // Formats a timestamp as a date followed by " HH:mm", using "today" and "yesterday" where they apply
    public static String formatDateTime(Context context, long timestamp) {

        long nowTimestamp = System.currentTimeMillis();
        Date date = new Date(nowTimestamp);
        date.setTime(timestamp);

        String TIME_FORMAT = " HH:mm";
        // The time part is always 24-hour and in Locale.US, whatever the app locale.
        String timePart = new SimpleDateFormat(TIME_FORMAT, Locale.US).format(date);

        try {
            String value = "";

            if (nowTimestamp < timestamp) {
                // A timestamp in the future gets the full date
                value = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getAppLocale()).format(date) + timePart;
            } else {
                // Day numbers come from integer division of local-time millis, so "today" and
                // "yesterday" switch at local midnight.
                long nowDuration = (nowTimestamp + TimeZone.getDefault().getOffset(nowTimestamp)) / DateUtils.DAY_IN_MILLIS;
                long sampleDuration = (timestamp + TimeZone.getDefault().getOffset(timestamp)) / DateUtils.DAY_IN_MILLIS;

                if (sampleDuration == nowDuration) {
                    value = context.getString(io.bidmachine.R.string.today) + timePart;
                } else if (sampleDuration == nowDuration - 1) {
                    value = context.getString(io.bidmachine.R.string.yesterday) + timePart;
                } else {

                    // Calendar years in the local time zone
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(nowTimestamp);
                    long yearDuration = calendar.get(Calendar.YEAR);
                    // Dates in another calendar year show the year.
                    calendar.setTimeInMillis(timestamp);
                    long currentSampleDuration = calendar.get(Calendar.YEAR);
                    if (yearDuration == currentSampleDuration) {
                        // Within the same year the date is shown without the year, in the app locale

                        Locale defaultLocale = Locale.getDefault();
                        // DateUtils.formatDateTime reads the process-wide default locale. It is
                        // swapped in here and restored in finally, even if formatting throws.
                        Locale.setDefault(LocaleUtils.getAppLocale());
                        try {
                            value = DateUtils.formatDateTime(context, timestamp,
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                            ) + timePart;
                        } finally {
                            Locale.setDefault(defaultLocale);
                        }
                    } else {
                        value = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getAppLocale()).format(date) + timePart;
                    }
                }
            }
            return value;
        } catch (final UnknownFormatConversionException e) {
            LOG.log(e.getMessage(), null);
            String format = "" + DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getAppLocale()).format(date) + timePart;
            return format;
        }
    }


}
