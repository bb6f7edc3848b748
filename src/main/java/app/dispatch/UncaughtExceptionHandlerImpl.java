/*
 * Coroutine exception handler that acts only on API levels 26 and 27. There it passes the
 * exception to the thread's uncaught-exception pre-handler, found by reflection; on every other
 * level it does nothing.
 */
package app.dispatch;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UncaughtExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

  /**
   * Holds this until the lookup runs, then the found Method or null, so a failed lookup is cached
   * and not retried.
   */
  @Nullable
  private volatile Object _preHandler;

  public UncaughtExceptionHandlerImpl() {
    super(CoroutineExceptionHandler.Key);
    this._preHandler = this;
  }

  @Override
  public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
    int apiLevel = Build.VERSION.SDK_INT;
    if (26 <= apiLevel && apiLevel < 28) {
      // Obtain Thread.getUncaughtExceptionPreHandler
      Object preHandler = this._preHandler;
      Method preHandlerMethod;
      if (preHandler != this) {
        preHandlerMethod = (Method) preHandler;
      } else {
        try {
          preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // Only a public static method is kept, since it is invoked with a null receiver.
          if (!Modifier.isPublic(preHandlerMethod.getModifiers()) || !Modifier.isStatic(preHandlerMethod.getModifiers())) {
            preHandlerMethod = null;
          }
        } catch (Throwable ignored) {
          preHandlerMethod = null;
        }
        // Concurrent first calls may each do the lookup and store the same outcome.
        this._preHandler = preHandlerMethod;
      }

      Object preHandler0 = null;
      if (preHandlerMethod != null) {
        try {
          preHandler0 = preHandlerMethod.invoke(null);
        } catch (IllegalAccessException | InvocationTargetException e) {
          // Failures of the reflective call are rethrown as unchecked exceptions.
          throw new RuntimeException(e);
        }
      }

      // Anything that is not an UncaughtExceptionHandler, including null, is skipped.
      Thread.UncaughtExceptionHandler preHandler1 = (preHandler0 instanceof Thread.UncaughtExceptionHandler) ? (Thread.UncaughtExceptionHandler) preHandler0 : null;
      if (preHandler1 != null) {
        preHandler1.uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
}
