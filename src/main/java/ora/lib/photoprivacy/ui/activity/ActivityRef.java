/*
 * Wraps a fixed reference to the main photo-privacy screen, and the main activity assigns one to
 * its PhotoAdapter's activityRef field.
 */
package ora.lib.photoprivacy.ui.activity;

public final class ActivityRef {
   public final PhotoPrivacyMainActivity activity;

   public ActivityRef(PhotoPrivacyMainActivity paramPhotoPrivacyMainActivity) {
      activity = paramPhotoPrivacyMainActivity;
   }
}
