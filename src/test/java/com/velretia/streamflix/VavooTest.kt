/*
 * Tests VavooMhubV2 and VavooDomainSelector against a local HTTP server. The server records every
 * URL-decoded request path in seen and serves canned JSON chosen by path. The addon and legacyUp
 * fields switch which API the server appears to offer, so one test can walk from the addon route
 * to the legacy probe and on to its refusal. hostRules covers host parsing and the hostname
 * verifier and trust manager that VavooTls installs on an OkHttp builder.
 */
package com.velretia.streamflix

import com.sun.net.httpserver.HttpServer
import com.velretia.streamflix.providers.VavooMhubV2
import com.velretia.streamflix.utils.VavooDomainSelector
import com.velretia.streamflix.utils.VavooTls
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class VavooTest {

    /**
     * Decoded request paths in arrival order. Assertions read the last one to see what a single
     * call requested.
     */
    private val seen = mutableListOf<String>()
    private var legacyUp = true
    private var addon = """{"specVersion":2,"types":["live"],"resources":["catalog","source"]}"""

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val uri = URLDecoder.decode(ex.requestURI.toString(), "UTF-8")
            seen += uri
            val body = when {
                uri == "/mhub-addon.json" -> addon
                uri.startsWith("/catalog/") -> """{"items":[{"url":"https://x/ch/1"}]}"""
                uri == "/.json" -> """{"":"keep","catalogs":[]}"""
                else -> """{"ok":true}"""
            }
            // The status is chosen apart from the body. /mediaurl.json always answers 404, an
            // empty addon makes the manifest 404, and legacyUp false makes /.json 404.
            val status = if (uri == "/mediaurl.json" || (uri == "/.json" && !legacyUp) || (uri == "/mhub-addon.json" && addon.isEmpty())) 404 else 200
            // body.length counts characters; every body here is ASCII, so it equals the byte count
            // written.
            ex.sendResponseHeaders(status, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val client = OkHttpClient()

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun addonRoutesCatalogSourceAndResolve() {
        // The manifest served here declares spec version 2 with the catalog and source resources.
        assertTrue(VavooMhubV2.supports(client, base))
        val catalog = VavooMhubV2.request(client, base, "live", "catalog",
            JSONObject("""{"search":"news","filter":{"group":"GERMANY"},"language":"de"}"""))!!
        // Each catalog item comes back with an ids object holding the item's url.
        assertEquals("https://x/ch/1", JSONObject(catalog).getJSONArray("items").getJSONObject(0).getJSONObject("ids").getString(""))
        // Search, filter group and language become query parameters. The group is sent as
        // "Germany" although it was given as "GERMANY".
        assertEquals("/catalog/live/channels.json?search=news&filter[group]=Germany&language=de", seen.last())

        VavooMhubV2.request(client, base, "", "source",
            JSONObject("""{"type":"series","ids":{"":"42"},"episode":{"season":1,"episode":2}}"""))
        // A series source path joins the id, season and episode with colons.
        assertEquals("/source/series/42:1:2.json", seen.last())
        // A source request with no type and a tt-prefixed id yields null.
        assertNull(VavooMhubV2.request(client, base, "", "source", JSONObject("""{"ids":{"":"tt42"}}""")))

        VavooMhubV2.request(client, base, "live", "resolve", JSONObject("""{"url":"https://a.b/vavoo-iptv/play/77"}"""))
        // Resolve rewrites the play path of the given url onto the base.
        assertEquals("/resolve?url=$base/play/77", seen.last())
        // An unrecognised resource name yields null.
        assertNull(VavooMhubV2.request(client, base, "live", "unknown", JSONObject()))
    }

    @Test
    fun legacyApiIsProbedWhenThereIsNoAddon() {
        addon = ""
        assertEquals(base, VavooDomainSelector.probe("$base/some/page?x=1"))
        assertTrue(seen.contains("/.json"))
        assertNull(VavooMhubV2.request(client, base, "live", "catalog", JSONObject()))
        legacyUp = false
        // With neither API reachable, probe throws an IllegalStateException naming the base.
        val refused = assertThrows(IllegalStateException::class.java) { VavooDomainSelector.probe(base) }
        assertEquals("No compatible Vavoo API on $base", refused.message)
    }

    @Test
    fun hostRules() {
        assertEquals("vavoo.to", VavooDomainSelector.hostOnly("https://www.vavoo.to/live"))
        assertEquals("kool.to", VavooDomainSelector.hostOnly("kool.to"))
        assertEquals("", VavooDomainSelector.hostOnly("http://"))
        assertTrue(VavooDomainSelector.isIpAddress("10.0.0.1"))
        assertFalse(VavooDomainSelector.isIpAddress("vavoo.to"))

        val default = OkHttpClient().hostnameVerifier
        // A blank host leaves OkHttp's default verifier in place. A given host is trimmed and
        // matched case-insensitively.
        assertSame(default, OkHttpClient.Builder().also { VavooTls.applyTo(it, " ") }.build().hostnameVerifier)
        val applied = OkHttpClient.Builder().also { VavooTls.applyTo(it, " Vavoo.TO ") }.build().hostnameVerifier
        assertTrue(applied.verify("vavoo.to", null))
        // relaxForHost accepts only its own host.
        val relaxed = VavooTls.relaxForHost(OkHttpClient.Builder(), "vavoo.to").build().hostnameVerifier
        assertFalse(relaxed.verify("other.to", null))

        // A CA that the trust store does not hold is refused.
        val stranger = KeyStore.getInstance(File(System.getProperty("java.home"), "lib/security/cacerts"), "changeit".toCharArray())
            .let { it.getCertificate(it.aliases().nextElement()) as X509Certificate }
        // The trust manager built for vavoo.to rejects a chain made only of the JDK certificate
        // loaded above, with a CertificateException.
        val trust = OkHttpClient.Builder().also { VavooTls.applyTo(it, "vavoo.to") }.build().x509TrustManager!!
        assertThrows(CertificateException::class.java) { trust.checkServerTrusted(arrayOf(stranger), "RSA") }
    }
}
