package v8;

/** The ad mediation SDK the app loads its ads through. */
public interface AdMediation {
    /** A short display name, such as "Max" or "AdMob". */
    String getName();
}
