/*
 * Robolectric tests of the TV auth screen, each run after standIns(). The form appears only once
 * the admin config has loaded, so form() waits for the fragment before typing. The assertions then
 * read UserPreferences, where a login leaves the session and the TMDb language, provider and key
 * taken from the config. A saved session is checked at startup: a valid one goes straight to
 * MainTvActivity, and an invalid one is cleared and the form is shown. Recreation during the
 * config load and an unreachable backend are covered last.
 */
package com.velretia.streamflix

import android.view.View
import android.widget.TextView
import com.velretia.streamflix.activities.auth.AuthTvActivity
import com.velretia.streamflix.activities.auth.LoginGuidedStepFragment
import com.velretia.streamflix.providers.TmdbProvider
import com.velretia.streamflix.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standins.StandIns
import javax.net.ssl.SSLSocketFactory

@RunWith(RobolectricTestRunner::class)
class AuthTvTest {

    @Before
    fun setUp() = standIns()

    /**
     * setup() drives the activity through create, start and resume; the cast fails if any other
     * fragment fills auth_container.
     */
    private fun form(): Pair<AuthTvActivity, LoginGuidedStepFragment> {
        val screen = Robolectric.buildActivity(AuthTvActivity::class.java).setup().get()
        idleUntil { screen.supportFragmentManager.findFragmentById(R.id.auth_container) != null }
        return screen to screen.supportFragmentManager.findFragmentById(R.id.auth_container) as LoginGuidedStepFragment
    }

    /**
     * Writes the descriptions the fragment reads, then calls the click handler directly, as a
     * Login press would.
     */
    private fun LoginGuidedStepFragment.login(user: String, pass: String) {
        findActionById(LoginGuidedStepFragment.ACTION_USERNAME)!!.description = user
        findActionById(LoginGuidedStepFragment.ACTION_PASSWORD)!!.description = pass
        onGuidedActionClicked(findActionById(LoginGuidedStepFragment.ACTION_LOGIN)!!)
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so the check can repeat; when nothing has
     * started it is false.
     */
    private fun mainStarted(screen: AuthTvActivity) =
        shadowOf(screen).peekNextStartedActivity()?.component?.className ==
            "com.velretia.streamflix.activities.main.MainTvActivity"

    @Test
    fun goodCredentialsOpenMainWithTmdbInTheConfigLanguage() {
        val (screen, form) = form()
        form.login("demo", "demo123")
        idleUntil { mainStarted(screen) }
        assertTrue(UserPreferences.xtreamAuthed)
        assertEquals("https://admin-api.example/369cfa/api/", UserPreferences.xtreamServerDomain)
        // The config's language "es" reaches both tmdbLanguage and the stored provider.
        assertEquals("es", UserPreferences.tmdbLanguage)
        assertEquals("es", (UserPreferences.currentProvider as TmdbProvider).language)
        assertEquals("stand-in-tmdb-key", UserPreferences.tmdbApiKey)
    }

    @Test
    fun wrongCredentialsShowTheFailure() {
        val (screen, form) = form()
        form.login("demo", "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast text is tryAll's Fail message, passed through unchanged.
        assertEquals("Invalid credentials", ShadowToast.getTextOfLatestToast())
        assertFalse(mainStarted(screen))
    }

    /**
     * Writes the four keys of a saved session, pointing the domain at the local Xtream port.
     */
    private fun saveSession(password: String) {
        UserPreferences.xtreamAuthed = true
        UserPreferences.xtreamServerDomain = "http://localhost:${StandIns.XTREAM_PORT}"
        UserPreferences.xtreamUsername = "demo"
        UserPreferences.xtreamPassword = password
    }

    @Test
    fun savedSessionGoesStraightToMainKeepingAnOfferedLanguage() {
        // The saved tmdbLanguage "en" wins over the provider's "fr": after startup, both read
        // "en".
        saveSession("demo123")
        UserPreferences.tmdbLanguage = "en"
        UserPreferences.currentProvider = TmdbProvider("fr")
        val screen = Robolectric.buildActivity(AuthTvActivity::class.java).setup().get()
        idleUntil { mainStarted(screen) }
        assertEquals("en", UserPreferences.tmdbLanguage)
        assertEquals("en", (UserPreferences.currentProvider as TmdbProvider).language)
    }

    @Test
    fun invalidSavedSessionIsClearedAndTheFormShows() {
        // "old" is not the password the local server accepts, so the saved session fails its
        // check.
        saveSession("old")
        UserPreferences.tmdbLanguage = "fr"
        val (screen, _) = form()
        // form() returns only once the fragment exists, so the form came up and the flag was
        // cleared as well.
        assertFalse(UserPreferences.xtreamAuthed)
        assertFalse(mainStarted(screen))
    }

    @Test
    fun recreationWhileTheConfigLoadsStillShowsTheForm() {
        // A request whose body never comes holds the stand-in's one thread, so the config is still
        // loading. The write returns after the TLS handshake, which that thread has taken up.
        val held = SSLSocketFactory.getDefault().createSocket("backend.example", 443)
        // The header announces a 9-byte body that is never sent, so the server stays waiting on
        // this request.
        held.getOutputStream().write(("POST /streamingtv/streamflix/api/config.php HTTP/1.1\r\n" +
            "Host: backend.example\r\nContent-Length: 9\r\n\r\n").toByteArray())
        // recreate() replaces the activity while the config request is still held.
        val screen = Robolectric.buildActivity(AuthTvActivity::class.java).setup().recreate().get()
        // Closing the socket frees the thread, so the config can load and the form must still
        // appear in the new activity.
        held.close()
        idleUntil { screen.supportFragmentManager.findFragmentById(R.id.auth_container) != null }
    }

    @Test
    fun backendDownShowsTheError() {
        // The finally block restarts the backend so that later tests find it running.
        StandIns.stopHttps()
        try {
            val screen = Robolectric.buildActivity(AuthTvActivity::class.java).setup().get()
            val error = screen.findViewById<TextView>(R.id.error_text)
            idleUntil { error.visibility == View.VISIBLE }
            assertTrue(error.text.startsWith("Cannot reach admin server."))
            // With the backend down, no login fragment is added.
            assertNull(screen.supportFragmentManager.findFragmentById(R.id.auth_container))
        } finally {
            StandIns.start()
        }
    }
}
