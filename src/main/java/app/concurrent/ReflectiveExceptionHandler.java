/*
 * Coroutine exception handler that acts only below Android API 28: it finds Thread's
 * getUncaughtExceptionPreHandler by reflection, calls it, and passes the throwable to the handler
 * it returns, if any. From API 28 up, P does nothing. The reflective lookup runs once. Its
 * outcome, the Method or null, is cached in _preHandler, where the object itself marks "not looked
 * up yet".
 */
package app.concurrent;

import android.os.Build;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds `this` until the pre-handler lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    public ReflectiveExceptionHandler() {
        super(CoroutineExceptionHandler.Key.z);
    }

    @Override
    public final void P(Throwable throwable) {
        boolean bl = Build.VERSION.SDK_INT < 28;
        if (bl) {
            Object object = this._preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            if (object != this) {
                method = (Method) object;
            } else {
                // Only a public static method is kept; other modifiers, or any lookup failure such
                // as NoSuchMethodException, leave method null.
                boolean publicStatic = true;
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        publicStatic = false;
                    }
                    if (!publicStatic) {
                        method = null;
                    }
                } catch (Throwable e) {
                    method = null;
                }
                // Null is cached too, so a missing method is not searched for again on later
                // exceptions.
                this._preHandler = method;
            }
            Object result;
            if (method != null) {
                // Static method, so the receiver is null; a failed reflective call gives no result.
                try {
                    result = method.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    result = null;
                }
            } else {
                result = null;
            }
            // A null result, or any object that is not an UncaughtExceptionHandler, means nothing
            // is forwarded.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
