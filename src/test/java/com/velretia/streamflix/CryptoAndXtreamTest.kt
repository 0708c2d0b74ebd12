/*
 * Checks Crypto's envelope from the backend's side, and the server choice of XtreamAuthenticator.
 * The request's AES key travels RSA-encrypted under "k", and the same key opens an AES-GCM answer
 * made of base64 "iv" and "ct". A changed ciphertext byte must make openResponse throw rather than
 * return text. tryAll is run with empty, unreachable, rejecting and accepting servers.
 */
package com.velretia.streamflix

import android.util.Base64
import com.velretia.streamflix.data.admin.Crypto
import com.velretia.streamflix.data.admin.XtreamServer
import com.velretia.streamflix.data.xtream.XtreamAuthenticator
import com.velretia.streamflix.data.xtream.XtreamAuthenticator.Result
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.StandIns
import java.io.File
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CryptoAndXtreamTest {

    @Test
    fun sealedRequestOpensWithTheBackendKeyAndAnswersOpenWithTheRequestKey() {
        // The returned key is kept by the caller, as SecureApiClient keeps it, to open the answer
        // to this request.
        val (envelope, aesKey) = Crypto.sealRequest(mapOf("username" to "demo"))
        val env = JSONObject(envelope)
        // The MIME decoder accepts line breaks in the key file.
        val pkcs8 = java.util.Base64.getMimeDecoder()
            .decode(File("stubs/server/standins/backend-private-key.b64").readText())
        // The padding must match the one Crypto wraps with, or the key does not come back equal.
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(pkcs8)))
        assertTrue(rsa.doFinal(Base64.decode(env.getString("k"), Base64.DEFAULT)).contentEquals(aesKey))

        // A 12-byte IV holding bytes 0 to 11; GCM appends its 128-bit tag to ct.
        val iv = ByteArray(12) { it.toByte() }
        val aes = Cipher.getInstance("AES/GCM/NoPadding")
        aes.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, iv))
        val ct = aes.doFinal("""{"ok":true}""".toByteArray())
        fun answer(bytes: ByteArray) = """{"iv":"${Base64.encodeToString(iv, Base64.NO_WRAP)}","ct":"${Base64.encodeToString(bytes, Base64.NO_WRAP)}"}"""
        assertEquals("""{"ok":true}""", Crypto.openResponse(answer(ct), aesKey))

        // Flipping the lowest bit of the first byte breaks the tag check.
        ct[0] = (ct[0].toInt() xor 1).toByte()
        assertThrows(AEADBadTagException::class.java) { Crypto.openResponse(answer(ct), aesKey) }
    }

    @Test
    fun tryAllTakesTheFirstServerThatAuthenticates() = runBlocking {
        // This class has no @Before, so this test calls standIns() itself.
        standIns()
        val local = XtreamServer("Local", "http://localhost:${StandIns.XTREAM_PORT}")
        // Port 1 on localhost, where no server is expected to answer.
        val dead = XtreamServer("Dead", "http://localhost:1")
        val admin = XtreamServer("Admin", "https://admin-api.example/369cfa/api")
        assertEquals(Result.Fail("No servers configured"), XtreamAuthenticator.tryAll(emptyList(), "demo", "demo123"))
        // Servers are tried in list order and the first success wins; the unreachable one is
        // passed over.
        assertEquals(local, (XtreamAuthenticator.tryAll(listOf(dead, local, admin), "demo", "demo123") as Result.Ok).server)
        assertEquals(admin, (XtreamAuthenticator.tryAll(listOf(admin, local), "demo", "demo123") as Result.Ok).server)
        // When none accepts, the failure is "Invalid credentials", even with an unreachable server
        // in the list.
        assertEquals(Result.Fail("Invalid credentials"), XtreamAuthenticator.tryAll(listOf(dead, local), "demo", "bad"))
        // verify checks a single domain and returns a Boolean instead of a Result.
        assertTrue(XtreamAuthenticator.verify(local.domain, "demo", "demo123"))
        assertFalse(XtreamAuthenticator.verify(dead.domain, "demo", "demo123"))
    }
}
