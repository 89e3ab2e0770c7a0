package app.network.check

import android.view.View
import androidx.viewbinding.ViewBinding

/** Kotlin call form of [setBindingClickListener] for any binding: a throttled click listener on its root. */
fun ViewBinding.setBindingClickListener(listener: (View) -> Unit) = root.setThrottledClickListener(listener)
