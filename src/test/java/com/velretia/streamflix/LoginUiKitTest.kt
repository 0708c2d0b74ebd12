/*
 * Tests the loginuix login helpers against a local HTTP server on a free loopback port. The server
 * replies with whatever body the last url() call stored in answer. check() and login() each set
 * that body, start the asynchronous request, then pump the main looper through idleUntil until the
 * callback has written a result, so every helper call blocks until one response is handled. The
 * Ulits and FileCopyTask tests do not use the server; they run against Robolectric's application
 * context, its shared preferences and its assets.
 */
package com.velretia.streamflix

import android.app.Activity
import com.renvavo.loginuix.task.CheckAsyncTask
import com.renvavo.loginuix.task.LoginListener
import com.renvavo.loginuix.task.LoginRequest
import com.renvavo.loginuix.utilits.FileCopyTask
import com.renvavo.loginuix.utilits.Ulits
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class LoginUiKitTest {

    /**
     * Body the server sends next. The literal "error" makes it answer 500 with "{}" instead. The
     * field is read on the server thread, so it must be set before the request starts, and url()
     * sets it first.
     */
    private var answer = ""

    /**
     * Port 0 lets the OS pick a free port, which is read back through server.address.port. The
     * server starts during construction, so each test instance gets its own running server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val (status, body) = if (answer == "error") 500 to "{}" else 200 to answer
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * Stops the server with no delay after each test, so its listener thread and port do not
     * outlive the test instance.
     */
    @After
    fun tearDown() = server.stop(0)

    private fun url(body: String): String {
        answer = body
        // The path is fixed for readability only; the root context answers every path the same
        // way.
        return "http://127.0.0.1:${server.address.port}/player_api.php"
    }

    private fun check(body: String): Boolean? {
        var verdict: Boolean? = null
        // The callback stores the verdict. idleUntil keeps draining the main looper so the task's
        // main-thread result can be delivered, and it fails with "timed out" after 10 s if verdict
        // is still null.
        CheckAsyncTask(url(body)) { verdict = it }.execute()
        idleUntil { verdict != null }
        return verdict
    }

    @Test
    fun checkTaskNeedsAnAuthorisedActiveAccount() {
        // Only auth 1 together with status exactly "Active", both inside user_info, passes. A
        // lowercase status, auth 0, fields at the top level, an unparsable body and an HTTP 500
        // all give false.
        assertEquals(true, check("""{"user_info":{"auth":1,"status":"Active"}}"""))
        assertEquals(false, check("""{"user_info":{"auth":1,"status":"active"}}"""))
        assertEquals(false, check("""{"user_info":{"auth":0,"status":"Active"}}"""))
        assertEquals(false, check("""{"auth":1,"status":"Active"}"""))
        assertEquals(false, check("not json"))
        assertEquals(false, check("error"))
    }

    private fun login(body: String): List<Any?> {
        var outcome: List<Any?>? = null
        LoginRequest().fetchData(url(body), object : LoginListener {
            override fun onSuccess(result: String, isJson: Boolean, isAuth: Boolean, status: String, message: String) {
                outcome = listOf(isAuth, status, message)
            }
            override fun onError(e: Exception, isJson: Boolean, responseCode: Int) {
                outcome = listOf("error", responseCode)
            }
        })
        idleUntil { outcome != null }
        // Safe to dereference because idleUntil returns only after one of the two callbacks has
        // set outcome.
        return outcome!!
    }

    @Test
    fun loginRequestVerdicts() {
        // As asserted: a missing status is reported as "Active" and a lowercase one is passed
        // through, both authorised. exp_date "1000" gives Expired, a status other than Active gets
        // the expired message, and a server "message" replaces the default text.
        assertEquals(listOf(true, "Active", "Login successfully"), login("""{"user_info":{"auth":1}}"""))
        assertEquals(listOf(true, "active", "Login successfully"), login("""{"status":"active"}"""))
        assertEquals(listOf(false, "Active", "Invalid username/password or account inactive."),
            login("""{"user_info":{"auth":0,"status":"Active"}}"""))
        assertEquals(listOf(false, "Expired", "Account has expired."), login("""{"auth":1,"exp_date":"1000"}"""))
        assertEquals(listOf(false, "Banned", "Account has expired."), login("""{"auth":1,"status":"Banned"}"""))
        assertEquals(listOf(true, "Active", "Welcome"),
            login("""{"auth":1,"status":"Active","exp_date":"9999999999","message":"Welcome"}"""))
        // onError carries the HTTP code, so an unparsable body arriving with 200 is still reported
        // as an error, distinguishable from the 500 case.
        assertEquals(listOf("error", 500), login("error"))
        assertEquals(listOf("error", 200), login("not json"))
    }

    @Test
    fun ulitsHelpers() {
        // Form encoding: a space becomes + and & becomes %26. last3 keeps "cdefg" of a
        // seven-character string, returns a shorter input whole and maps null to "". A blank input
        // to safe gives "not found".
        assertEquals("a+b%26c", Ulits.URLEndice("a b&c"))
        assertEquals("cdefg", Ulits.last3("abcdefg"))
        assertEquals("abc", Ulits.last3("abc"))
        assertEquals("", Ulits.last3(null))
        assertEquals("Abc def", Ulits.capitalize("abc def"))
        assertEquals("abcdefghijkl", Ulits.first12("abcdefghijklmn"))
        assertEquals("not found", Ulits.safe("  "))
        // The device id must be five or six colon-separated pairs of upper-case hex digits
        // followed by a final pair.
        assertTrue(Ulits.getDeviceId(RuntimeEnvironment.getApplication())
            .matches(Regex("([0-9A-F]{2}:){5,6}[0-9A-F]{2}")))

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // A key that was never saved reads as "no".
        assertEquals("no", Ulits.getData(activity, "server"))
        Ulits.saveData(activity, "server", "http://x")
        assertTrue(Ulits.isKeyAvailable(activity, "server"))
        assertEquals("http://x", Ulits.getData(activity, "server"))
        Ulits.deleteKey(activity, "server")
        // After deleteKey the key is still reported present; only deleteKeyrebrand makes
        // isKeyAvailable false.
        assertTrue(Ulits.isKeyAvailable(activity, "server"))
        Ulits.deleteKeyrebrand(activity, "server")
        assertFalse(Ulits.isKeyAvailable(activity, "server"))
    }

    @Test
    fun fileCopyTaskCopiesTheAssetOnceThenUsesTheCache() {
        val context = RuntimeEnvironment.getApplication()
        val cached = File(context.cacheDir, "intro.mp4")
        // Deleting the cache first forces the copy path. The copy must match the asset byte for
        // byte.
        cached.delete()
        assertTrue(FileCopyTask(context, "intro.mp4", null).doInBackground())
        assertArrayEquals(context.assets.open("intro.mp4").readBytes(), cached.readBytes())

        // Overwriting the cache with "kept" shows that a second run finds the existing file and
        // leaves it as is. An asset name that the assets do not hold returns false.
        cached.writeText("kept")
        assertTrue(FileCopyTask(context, "intro.mp4", null).doInBackground())
        assertEquals("kept", cached.readText())
        assertFalse(FileCopyTask(context, "missing.mp4", null).doInBackground())
    }
}
