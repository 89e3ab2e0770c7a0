package app.util

import android.util.Log

/** Debug log lines tagged with the place in the code that wrote them. */
object Logger {
    const val TAG = "VideoMaker"
    private var caller: StackTraceElement? = null

    /** Takes the first frame of [trace], the method that made it, as the place of the next line. */
    @JvmStatic
    fun setCaller(trace: Array<StackTraceElement>) {
        caller = trace.firstOrNull()
    }

    @JvmStatic
    fun format(message: String): String {
        val at = caller ?: return message
        return "[" + at.fileName + ":" + at.lineNumber + "] " + at.methodName + "(): " + message
    }

    @JvmStatic
    fun log(message: String) {
        // Frame 0 is this method; frame 1 called it.
        setCaller(Throwable().stackTrace.drop(1).toTypedArray())
        Log.d(TAG, format(message))
    }
}
