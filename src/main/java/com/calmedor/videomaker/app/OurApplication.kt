/*
 * Stores the application context in a companion field, which stays null until onCreate runs.
 */
package com.calmedor.videomaker.app

import android.content.Context
import app.di.BaseApplication

class OurApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        var appContext: Context? = null
    }
}
