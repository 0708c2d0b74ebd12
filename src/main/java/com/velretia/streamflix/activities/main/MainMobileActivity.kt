/*
 * Phone main screen; it only sets activity_main_mobile as its content, which supplies all it
 * shows.
 */
package com.velretia.streamflix.activities.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.velretia.streamflix.R

class MainMobileActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_mobile)
    }
}
