/*
 * Plays a bundled intro clip, then opens the login screen with a flag saying whether the device
 * reports the leanback (TV) feature. Playback completion and playback errors both lead to the same
 * handoff, and a flag makes it run only once. Playback is stopped when the activity is no longer
 * visible and restarted from the beginning when it returns.
 */
package com.velretia.streamflix.activities.auth

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView

import androidx.fragment.app.FragmentActivity

import com.velretia.streamflix.R

class RtxIntroActivity : FragmentActivity() {

    /**
     * Set by the first continueToLogin call, so a completion and an error callback together still
     * open the login screen only once.
     */
    private var continued = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        val videoView = findViewById<VideoView>(R.id.rtx_splash)
        videoView.setVideoURI(introUri())

        videoView.setOnCompletionListener { continueToLogin() }
        // Returning true marks the error as handled, so VideoView shows no error dialog and the
        // app moves straight on to login.
        videoView.setOnErrorListener { _, _, _ ->
            continueToLogin()
            true
        }

        videoView.start()
    }

    override fun onStop() {
        super.onStop()
        val videoView = findViewById<VideoView>(R.id.rtx_splash)
        videoView.stopPlayback()
    }

    override fun onRestart() {
        super.onRestart()
        val videoView = findViewById<VideoView>(R.id.rtx_splash)
        // Plays the clip again after onStop released it, so its completion still opens the login.
        videoView.setVideoURI(introUri())
        videoView.start()
    }

    /**
     * Points at the raw intro resource inside this app's own package, built from packageName and
     * the resource id.
     */
    private fun introUri(): Uri = Uri.parse("android.resource://${packageName}/${R.raw.intro}")

    private fun continueToLogin() {
        if (continued) return
        continued = true

        val isTv = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        val intent = Intent(this, RtxLoginActivity::class.java).apply {
            putExtra(RtxLoginActivity.EXTRA_IS_TV, isTv)
        }
        startActivity(intent)
        // Finishing removes the intro from the back stack, so pressing Back on the login screen
        // does not return to it.
        finish()
    }
}
