/*
 * Shows a login screen whose layout depends on the device type, with a continue button that skips
 * real sign-in. The button shows a not-implemented toast and opens a main activity. The TV flag
 * comes from the intro's extra, or from the leanback feature check when the extra is absent. The
 * main screen is chosen by UserPreferences.appLayoutOverride first and by the TV flag second, and
 * the launch always carries a true skip-intro extra.
 */
package com.velretia.streamflix.activities.auth

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.google.android.material.button.MaterialButton
import com.velretia.streamflix.R
import com.velretia.streamflix.activities.main.MainMobileActivity
import com.velretia.streamflix.activities.main.MainTvActivity
import com.velretia.streamflix.utils.UserPreferences

class RtxLoginActivity : FragmentActivity() {

    companion object {
        /**
         * Boolean extra that RtxIntroActivity sets and onCreate reads as the TV flag.
         */
        const val EXTRA_IS_TV = "extra_is_tv"
        const val EXTRA_SKIP_INTRO = "extra_skip_rtx_intro"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The feature check is the default, used only when the intent carries no EXTRA_IS_TV, such
        // as when this activity is not reached through the intro.
        val isTv = intent.getBooleanExtra(
            EXTRA_IS_TV,
            packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        )

        val layoutId = if (isTv) R.layout.activity_login_tube else R.layout.activity_login
        setContentView(layoutId)

        // The TV and mobile layouts use different ids for the continue button
        val continueButton = findViewById<View>(R.id.btn_login)
            ?: findViewById<View>(R.id.button_continue)

        // If the layout has neither id, continueButton is null and no handler is attached.
        continueButton?.setOnClickListener {
            Toast.makeText(this, R.string.rtx_login_not_implemented, Toast.LENGTH_SHORT).show()
            // For example, an override of "tv" on a phone still opens MainTvActivity, while any
            // other value, null included, falls back to isTv.
            val mainActivityClass = when (UserPreferences.appLayoutOverride) {
                "tv" -> MainTvActivity::class.java
                "mobile" -> MainMobileActivity::class.java
                else -> if (isTv) MainTvActivity::class.java else MainMobileActivity::class.java
            }
            val intent = Intent(this, mainActivityClass).apply {
                putExtra(EXTRA_SKIP_INTRO, true)
            }
            startActivity(intent)
            // Finishing keeps the login screen off the back stack behind the main activity.
            finish()
        }

        // The sign-up button may be missing from the layout. When it is present, it only shows the
        // toast.
        findViewById<MaterialButton?>(R.id.button_sign_up)?.setOnClickListener {
            Toast.makeText(this, R.string.rtx_login_not_implemented, Toast.LENGTH_SHORT).show()
        }
    }
}
