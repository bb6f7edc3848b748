/*
 * Holds an immutable xy chromaticity pair and converts it to XYZ tristimulus values scaled so that
 * Y is 1.
 */
package app.color;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WhitePoint {
   public final float x;
   public final float y;

   public WhitePoint(float x, float y) {
      this.x = x;
      this.y = y;
   }

   @NotNull
   public final float[] toXyz() {
      float x = this.x;
      float y = this.y;
      // X = x/y and Z = (1 - x - y)/y. For example, x 0.3127 and y 0.329 give about 0.9505, 1,
      // 1.0891. A y of 0 gives infinite or NaN components, not an exception.
      return new float[]{x / y, 1.0F, (1.0F - x - y) / y};
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WhitePoint)) {
         return false;
      } else {
         WhitePoint that = (WhitePoint) other;
         // Float.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, which
         // matches Float.hashCode.
         if (!Float.valueOf(this.x).equals(that.x)) {
            return false;
         } else {
            return Float.valueOf(this.y).equals(that.y);
         }
      }
   }

   public int hashCode() {
      int result = Float.hashCode(this.x);
      return Float.hashCode(this.y) + result * 31;
   }

   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder("WhitePoint(x=");
      builder.append(this.x);
      builder.append(", y=");
      builder.append(this.y);
      builder.append(')');
      return builder.toString();
   }
}
