/*
 * Builds a Handler on the main looper whose messages are posted as asynchronous, and wraps it as a
 * coroutine dispatcher. From API 28 it calls Handler.createAsync through reflection; below that it
 * looks for the three-argument constructor with an async flag, and falls back to a plain Handler.
 */
package app.concurrent

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any exception while building the handler leaves this null instead of failing the object's
     * initialization.
     */
    private val MainHandlerDispatcher: HandlerDispatcher? = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    fun createMainHandler(mainLooper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            val invoke = createAsync.invoke(null, mainLooper)
            return invoke as Handler
        }

        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
            )
        } catch (e: NoSuchMethodException) {
            // Without that constructor, the returned handler posts ordinary synchronous messages.
            return Handler(mainLooper)
        }

        // Async handler constructor found!
        val instance = constructor.newInstance(mainLooper, null, true)
        return instance
    }
}
