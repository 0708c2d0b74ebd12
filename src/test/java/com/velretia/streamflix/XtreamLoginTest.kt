/*
 * Robolectric tests that drive XtreamLoginActivity through its sign-in form and check what it
 * starts and what it toasts. setUp calls standIns() before each test. signIn builds a fresh
 * activity, fills the first two text fields and clicks LOGIN. Each test then waits with idleUntil
 * for the request that runs off the main thread to finish before checking the started activity or
 * the latest toast.
 */
package com.velretia.streamflix

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class XtreamLoginTest {

    @Before
    fun setUp() = standIns()

    /**
     * Each call builds and sets up a new activity, so a later call starts from whatever the app
     * has stored, not from the screen of an earlier call.
     */
    private fun signIn(user: String, pass: String): XtreamLoginActivity {
        val screen = Robolectric.buildActivity(XtreamLoginActivity::class.java).setup().get()
        val all = views(screen.window.decorView)
        // The destructuring takes the first two EditText views in the order views() yields them,
        // so the username field has to come first; fewer than two throws.
        val (userField, passField) = all.filterIsInstance<EditText>()
        userField.setText(user)
        passField.setText(pass)
        all.filterIsInstance<Button>().first { it.text == "LOGIN" }.performClick()
        return screen
    }

    @Test
    fun knownUserOpensMainAndIsRememberedOnTheNextStart() {
        val screen = signIn("demo", "demo123")
        // The request runs off the main thread, which shows the progress meanwhile.
        assertEquals(View.VISIBLE, views(screen.window.decorView).filterIsInstance<ProgressBar>().single().visibility)
        // The check runs right after the click, so a null here shows that the next screen waits
        // for the answer.
        assertNull(shadowOf(screen).peekNextStartedActivity())
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        idleUntil { views(screen.window.decorView).filterIsInstance<TextView>().any { it.text == "StreamFlix Panel" } }
        assertEquals("com.velretia.streamflix.activities.main.MainMobileActivity",
            shadowOf(screen).nextStartedActivity.component!!.className)

        // With leanback turned on, a new start should choose the TV screen. No credentials are
        // typed this time, so reaching MainTvActivity shows that the first sign-in was kept.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val next = Robolectric.buildActivity(XtreamLoginActivity::class.java).setup().get()
        idleUntil { shadowOf(next).peekNextStartedActivity() != null }
        assertEquals("com.velretia.streamflix.activities.main.MainTvActivity",
            shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyFieldsAndWrongPasswordShowTheirMessages() {
        // An empty password is refused before any request, so the toast is checked at once without
        // idling.
        val empty = signIn("demo", "")
        assertEquals("Please enter username and password.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(empty).nextStartedActivity)

        val wrong = signIn("demo", "nope")
        // "Checking Credentials" is the toast shown while the request runs, so waiting for a
        // different text makes the latest toast the answer's.
        idleUntil { ShadowToast.getTextOfLatestToast() != "Checking Credentials" }
        assertEquals("Invalid login or account not active.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(wrong).nextStartedActivity)
    }
}
