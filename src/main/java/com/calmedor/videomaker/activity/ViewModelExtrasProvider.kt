/*
 * Function object that returns the activity's default view model creation extras, read each time
 * it is invoked.
 */
package com.calmedor.videomaker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
