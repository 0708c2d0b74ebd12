/*
 * Points UserPreferences at its store at process start, before any activity reads a setting.
 */
package com.velretia.streamflix

import android.app.Application
import com.velretia.streamflix.utils.UserPreferences

class StreamFlixApp : Application() {

    override fun onCreate() {
        super.onCreate()
        UserPreferences.setup(this)
    }
}
