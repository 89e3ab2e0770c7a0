package app.network.check

import android.view.View
import androidx.viewbinding.ViewBinding

/** Kotlin call form of [ViewExtensionsKt.setThrottledClickListener]: at most one click a second. */
fun View.setThrottledClickListener(listener: (View) -> Unit) =
    ViewExtensionsKt.setThrottledClickListener(this, listener)

/** Kotlin call form of [ViewExtensionsKt.setBindingClickListener], on the binding's root. */
fun ViewBinding.setBindingClickListener(listener: (View) -> Unit) =
    ViewExtensionsKt.setBindingClickListener(this, listener)
