/*
 * Function object that returns the activity's ViewModelStore, which keeps its view models across
 * configuration changes.
 */
package com.calmedor.videomaker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
