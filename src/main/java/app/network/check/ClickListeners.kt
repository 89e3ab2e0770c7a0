package app.network.check

import android.view.View

/** Kotlin call form of [ViewExtensionsKt.setThrottledClickListener]: at most one click a second. */
fun View.setThrottledClickListener(listener: (View) -> Unit) =
    ViewExtensionsKt.setThrottledClickListener(this, listener)

/** Kotlin call form of [ViewExtensionsKt.setBindingClickListener], on the binding's root. */
fun r1.a_2.setBindingClickListener(listener: (View) -> Unit) =
    ViewExtensionsKt.setBindingClickListener(this, listener)
