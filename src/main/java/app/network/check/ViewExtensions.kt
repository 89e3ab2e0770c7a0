/*
 * Attaches click handlers through ThrottledClickListener, adapting each Kotlin lambda into the
 * Function1 object it takes.
 */
package app.network.check

import android.view.View
import kotlin.jvm.internal.Lambda

fun View.setThrottledClickListener(listener: (View) -> Unit) {
    // The arity-1 Lambda forwards each click to listener and always returns Unit.
    setOnClickListener(ThrottledClickListener(object : Lambda<Any?>(1), Function1<View, Any?> {
        override fun invoke(it: View): Any? {
            listener.invoke(it)
            return Unit
        }
    }))
}

fun setBindingClickListener(binding: androidx.viewbinding.ViewBinding, listener: (View) -> Unit) {
    // The throttled listener goes on the binding's root view.
    val root = binding.root
    root.setThrottledClickListener(listener)
}
