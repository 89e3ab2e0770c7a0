/*
 * Function object that returns the activity's lastCustomNonConfigurationInstance, or null when
 * nothing was retained across a configuration change.
 */
package com.calmedor.videomaker.activity

import androidx.activity.ComponentActivity

internal class RetainedStateGetter(
    private val activity: ComponentActivity,
) : Function0<Any?> {
    override fun invoke() = activity.lastCustomNonConfigurationInstance
}
