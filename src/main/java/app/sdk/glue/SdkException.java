/*
 * Runtime exception whose message constructor may queue that message as an error report, and whose
 * toString shows only the message.
 */
package app.sdk.glue;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SdkException extends RuntimeException {

    public static final long serialVersionUID = 1L;

    public SdkException() {
        super();
    }

    public SdkException(@Nullable String message) {
        super(message);
        Random rnd = new Random();
      if(message!=null) {
          if (com.facebook.c_2.q.get()) {
              // Only about half of the messages are reported
              if (rnd.nextInt(100) > 50) {
                  // The message becomes the ActionHandler source, which writes the report when
                  // called back with true.
                  com.facebook.internal.l_2.a_2 reportTask = new ActionHandler(message);
                  com.facebook.internal.l_2.a(reportTask, com.facebook.internal.l_2.b_2.ErrorReport);
              }
          }
      }
    }

    public SdkException(Throwable cause){
        super(cause);
        }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    @NotNull
    @Override
    public String toString() {
        String s = getMessage();
        // A null message gives an empty string, not the class name.
        return (s == null) ? "" : s;
    }
}
