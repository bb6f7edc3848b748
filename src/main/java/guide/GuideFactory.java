package guide;

import java.util.HashMap;
import java.util.Map;

/** Makes the permission guide of a guide type. */
public final class GuideFactory {

    /** Guide type 15 is the all-files access that cleaning app caches needs. */
    public static final int TYPE_ALL_FILES_ACCESS = 15;

    private static final GuideFactory INSTANCE = new GuideFactory();

    private final Map<Integer, String> permissions = new HashMap<>();

    private GuideFactory() {
        permissions.put(TYPE_ALL_FILES_ACCESS, "manage_all_file");
    }

    public static GuideFactory getInstance() {
        return INSTANCE;
    }

    public GuideController create(int type) {
        String permission = permissions.get(type);
        if (permission == null) {
            throw new IllegalArgumentException("Unknown guide type: " + type);
        }
        return new GuideController(type, permission);
    }
}
