/*
 * Combines a consumer that rethrows any Throwable it receives with a function that turns a
 * Tracks.Group into a Bundle.
 */
package app.misc;

import com.google.common.base.Function;

import androidx.media3.common.Tracks;

import im.Logger;

import ora.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowingConsumerFunction implements Consumer, Function {
   public static String concat(StringBuilder builder, boolean value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   @Override
   public void accept(Object t) {
      Throwable error = (Throwable) t;
      Logger logger = SimilarPhotoMainPresenter.logger;
      // sneakyThrow never returns normally, so this throw is never reached. It only lets the
      // compiler see that accept ends here.
      throw sneakyThrow(error);
   }

   @Override
   public Object apply(Object value) {
      return ((Tracks.Group) value).toBundle();
   }

   // Rethrows the given throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so checked exceptions pass through
      // unwrapped.
      throw (T) thrown;
   }
}
