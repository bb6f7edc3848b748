package helper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.ImageGroup;
import ora.lib.jalrivia.ui.models.ImageModel;

/** Arranges images for the gallery grid. */
public final class ImageListHelper {

    private ImageListHelper() {
    }

    /** The images grouped by the day of their time, newest day and newest image first. */
    public static ArrayList<ImageGroup> toImageList(List<ImageModel> images) {
        ArrayList<ImageModel> sorted = new ArrayList<>(images);
        sorted.sort((a, b) -> Long.compare(takenTime(b), takenTime(a)));
        Map<Long, List<ImageModel>> byDay = new LinkedHashMap<>();
        Calendar calendar = Calendar.getInstance();
        for (ImageModel image : sorted) {
            calendar.setTimeInMillis(takenTime(image));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            byDay.computeIfAbsent(calendar.getTimeInMillis(), day -> new ArrayList<>()).add(image);
        }
        ArrayList<ImageGroup> groups = new ArrayList<>();
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        for (Map.Entry<Long, List<ImageModel>> entry : byDay.entrySet()) {
            groups.add(new ImageGroup(format.format(new Date(entry.getKey())), entry.getValue()));
        }
        return groups;
    }

    private static long takenTime(ImageModel image) {
        return image.getLastModified();
    }
}
