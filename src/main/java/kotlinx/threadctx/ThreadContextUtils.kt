/*
 * Saves and restores thread state for the ThreadContextElements of a coroutine context.
 * updateThreadContext counts them: with none it returns the marker, with one it updates that
 * element directly, and with several it updates them in fold order into a ThreadElementState.
 * restoreThreadContext takes that returned value and undoes the update in the matching form.
 */
package kotlinx.threadctx

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUtils {
    val noThreadElementsMarker = Marker("NO_THREAD_ELEMENTS")

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === noThreadElementsMarker) return
        if (oldState is ThreadElementState) {
            // Restore in reverse order of the update
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.x(oldState.values[i])
            }
        } else {
            // With a single element the saved state is that element's old value, so the element is
            // found again as the first one in the context.
            val element = context.fold(null, findFirstElement) as ThreadContextElement<Any?>
            element.x(oldState)
        }
    }

    fun oldState(context: CoroutineContext): Any {
        return context.fold(0, findOldState)
    }


    fun updateThreadContext(context: CoroutineContext, state: Any?): Any? {
        val oldState: Any? = state ?: oldState(context)
        return when {
            oldState === 0 -> noThreadElementsMarker
            oldState is Int -> context.fold(ThreadElementState(context, oldState), updateElements)
            else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }

    // Counts the thread context elements; a single element is returned itself
    val findOldState = object : Function2<Any, CoroutineContext.Element, Any> {
        override fun invoke(count: Any, element: CoroutineContext.Element): Any {
            if (element !is ThreadContextElement<*>) return count
            // A non-Int count means one element was already returned, so the next element makes 2;
            // for elements A, B and C the fold goes 0, A, 2, 3.
            val countVal = count as? Int ?: 1
            return if (countVal == 0) element else countVal + 1
        }
    }

    val findFirstElement = object : Function2<Any?, CoroutineContext.Element, Any?> {
        override fun invoke(found: Any?, element: CoroutineContext.Element): Any? {
            return found ?: if (element is ThreadContextElement<*>) element as ThreadContextElement<Any?> else null
        }
    }

    val updateElements = object : Function2<ThreadElementState, CoroutineContext.Element, ThreadElementState> {
        override fun invoke(state: ThreadElementState, element: CoroutineContext.Element): ThreadElementState {
            if (element !is ThreadContextElement<*>) return state
            element as ThreadContextElement<Any?>
            // Each previous value is stored at its element's index, so the restore loop can pair
            // them.
            state.values[state.index] = element.updateThreadContext(state.context)
            state.elements[state.index++] = element
            return state
        }
    }
}
