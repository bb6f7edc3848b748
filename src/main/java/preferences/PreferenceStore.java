package preferences;

/**
 * A named preferences file, {@link prefs.PreferenceStore} under this package's name.
 */
public class PreferenceStore extends prefs.PreferenceStore {

    public PreferenceStore(String name) {
        super(name);
    }
}
