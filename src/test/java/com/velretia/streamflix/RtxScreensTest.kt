/*
 * Tests the intro, login and main screens by building each activity with Robolectric and then
 * firing the VideoView listeners or clicking buttons directly. The next started intent is read
 * from the activity's shadow. nextStartedActivity removes the intent it returns, so a second call
 * that yields null proves only one start happened. Which main screen opens depends on the
 * EXTRA_IS_TV extra, on the leanback feature seen by the intro, and on
 * UserPreferences.appLayoutOverride.
 */
package com.velretia.streamflix

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.VideoView
import com.renvavo.loginuix.activity.Intro
import com.velretia.streamflix.activities.auth.RtxIntroActivity
import com.velretia.streamflix.activities.auth.RtxLoginActivity
import com.velretia.streamflix.activities.main.MainMobileActivity
import com.velretia.streamflix.activities.main.MainTvActivity
import com.velretia.streamflix.utils.UserPreferences
import com.welsalia.code.SplashLoginActivitY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RtxScreensTest {

    /**
     * Null when nothing more was started. Each call consumes one queued intent, so repeated calls
     * walk the queue.
     */
    private fun nextClass(activity: android.app.Activity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun introVideosOpenTheLoginOnceOnCompletionOrError() {
        val rtx = Robolectric.buildActivity(RtxIntroActivity::class.java).setup().get()
        val video = shadowOf(rtx.findViewById<VideoView>(R.id.rtx_splash))
        // The clip is the raw intro resource, addressed by its numeric id at the end of the URI.
        assertTrue(video.videoURIString.endsWith("/${R.raw.intro}"))
        // Error and completion both fire, yet only one login start is queued, as the following
        // null check shows.
        video.onErrorListener.onError(null, 1, 0)
        video.onCompletionListener.onCompletion(null)
        assertEquals(RtxLoginActivity::class.java.name, nextClass(rtx))
        assertNull(nextClass(rtx))

        // Leaving the screen stops the clip; coming back plays it again.
        val left = Robolectric.buildActivity(RtxIntroActivity::class.java).setup().pause().stop()
        val clip = left.get().findViewById<VideoView>(R.id.rtx_splash)
        // After pause and stop, the clip is no longer playing.
        assertFalse(clip.isPlaying)
        // Running the lifecycle forward again resumes playback on the same VideoView.
        left.restart().start().resume()
        assertTrue(clip.isPlaying)

        // The library's Intro screen uses the same rtx_splash view id. It also opens the login,
        // and then finishes itself.
        val intro = Robolectric.buildActivity(Intro::class.java).setup().get()
        shadowOf(intro.findViewById<VideoView>(R.id.rtx_splash)).onCompletionListener.onCompletion(null)
        assertEquals(RtxLoginActivity::class.java.name, nextClass(intro))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun continueOpensTheMainScreenThatTheDeviceOrOverrideChooses() {
        val phone = Robolectric.buildActivity(RtxLoginActivity::class.java).setup().get()
        phone.findViewById<View>(R.id.button_sign_up).performClick()
        // Sign-up only shows the not-implemented toast and starts nothing.
        assertEquals(phone.getString(R.string.rtx_login_not_implemented), ShadowToast.getTextOfLatestToast())
        phone.findViewById<View>(R.id.button_continue).performClick()
        val started = shadowOf(phone).nextStartedActivity
        assertEquals(MainMobileActivity::class.java.name, started.component!!.className)
        // The mobile main screen is told to skip its intro.
        assertTrue(started.getBooleanExtra(RtxLoginActivity.EXTRA_SKIP_INTRO, false))

        // EXTRA_IS_TV switches the login to the TV layout, where the action button is btn_login
        // instead of button_continue.
        val tvIntent = Intent(RuntimeEnvironment.getApplication(), RtxLoginActivity::class.java)
            .putExtra(RtxLoginActivity.EXTRA_IS_TV, true)
        val tv = Robolectric.buildActivity(RtxLoginActivity::class.java, tvIntent).setup().get()
        tv.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(MainTvActivity::class.java.name, nextClass(tv))

        // The override takes precedence: without the TV extra, continue still opens
        // MainTvActivity.
        UserPreferences.appLayoutOverride = "tv"
        val overridden = Robolectric.buildActivity(RtxLoginActivity::class.java).setup().get()
        overridden.findViewById<View>(R.id.button_continue).performClick()
        assertEquals(MainTvActivity::class.java.name, nextClass(overridden))
    }

    @Test
    fun leanbackDeviceGetsTheTvLoginFromTheIntro() {
        // With the leanback feature on, the intro puts EXTRA_IS_TV = true on the login intent.
        // Building the login from that intent yields the TV layout with btn_login.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val rtx = Robolectric.buildActivity(RtxIntroActivity::class.java).setup().get()
        shadowOf(rtx.findViewById<VideoView>(R.id.rtx_splash)).onCompletionListener.onCompletion(null)
        val login = shadowOf(rtx).nextStartedActivity
        assertTrue(login.getBooleanExtra(RtxLoginActivity.EXTRA_IS_TV, false))
        val screen = Robolectric.buildActivity(RtxLoginActivity::class.java, login).setup().get()
        assertNotNull(screen.findViewById(R.id.btn_login))
    }

    @Test
    fun mainScreensShowTheirLayouts() {
        for (main in listOf(MainMobileActivity::class.java, MainTvActivity::class.java)) {
            val screen = Robolectric.buildActivity(main).setup().get()
            // The first child of the content frame must be a TextView reading "StreamFlix" on both
            // screens.
            val content = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            assertEquals("StreamFlix", (content as android.widget.TextView).text)
        }
    }

    @Test
    fun accessCodeScreenRefusesAnEmptyCodeAndFailsATypedOne() {
        val screen = Robolectric.buildActivity(SplashLoginActivitY::class.java).setup().get()
        // views() walks the whole decor tree. single() also asserts there is exactly one EditText
        // and one Button.
        val all = views(screen.window.decorView)
        val field = all.filterIsInstance<EditText>().single()
        val button = all.filterIsInstance<Button>().single()
        // With an empty field, the click leaves the button enabled, so no request was started.
        button.performClick()
        assertTrue(button.isEnabled)

        field.setText("ABCD-1234")
        button.performClick()
        // A typed code disables the button while it is checked. The button re-enables after the
        // failure, with nothing started and the screen left open.
        assertFalse(button.isEnabled)
        idleUntil { button.isEnabled }
        assertNull(nextClass(screen))
        assertFalse(screen.isFinishing)
    }
}
