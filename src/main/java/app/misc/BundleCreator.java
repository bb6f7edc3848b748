/*
 * Rebuilds a thumb rating from a Bundle and provides small hash-combining and string-building
 * helpers.
 */
package app.misc;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;

import com.ironsource.mediationsdk.logger.IronLog;

import mediabundle.Bundleable;
import mediabundle.ThumbRating;

public final class BundleCreator implements Bundleable.Creator {
   /**
    * One step of a combined hash, using Boolean.hashCode, which is 1231 for true. With hash 7 and
    * multiplier 31, true gives (1231 + 7) * 31 = 38378.
    */
   public static int hashStep(int hash, int multiplier, boolean value) {
      return (Boolean.hashCode(value) + hash) * multiplier;
   }

   /**
    * The builder keeps the appended text, and the returned string is its whole content, not just
    * the new part.
    */
   public static String concat(StringBuilder builder, String prefix, int value, String suffix) {
      builder.append(prefix);
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static void appendAndLog(StringBuilder builder, String first, String second, IronLog log) {
      builder.append(first);
      builder.append(second);
      log.verbose(builder.toString());
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      // Keys are indexes written in base 36, so 0 becomes "0". The type field must be 3, or
      // checkArgument throws IllegalArgumentException; a missing field reads as -1 and also fails.
      Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
      // Key 2 is read only when key 1 is true; otherwise the no-argument instance is returned.
      if (bundle.getBoolean(Integer.toString(1, 36), false)) {
         return new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false));
      }
      return new ThumbRating();
   }
}
