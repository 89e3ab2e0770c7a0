/*
 * Function object that returns the activity's default ViewModelProvider factory, read anew on
 * every invocation.
 */
package com.calmedor.videomaker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
