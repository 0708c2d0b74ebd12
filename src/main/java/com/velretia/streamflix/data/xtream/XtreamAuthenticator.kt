/*
 * Checks a username and password against Xtream servers and returns the first server whose reply
 * has auth equal to 1. Both tryAll and verify call authenticate. For one fixed admin domain,
 * authenticate sends the request through SecureApiClient.postEnvelope and parses the reply with
 * Gson. Every other domain gets a Retrofit XtreamApi built on a shared OkHttp client with
 * eight-second timeouts. A caught exception is logged and counts as a failed attempt.
 */
package com.velretia.streamflix.data.xtream

import android.util.Log
import com.google.gson.Gson
import com.velretia.streamflix.data.admin.SecureApiClient
import com.velretia.streamflix.data.admin.XtreamServer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Authenticates provided credentials against a list of Xtream servers. For
 * admin-hosted servers, uses the encrypted transport; other servers are
 * queried with plain JSON.
 */
object XtreamAuthenticator {

    private const val TAG = "XtreamAuth"
    private val gson = Gson()
    /**
     * Every plain-JSON Retrofit instance shares this client, and its interceptor replaces the
     * User-Agent and Accept headers on each request.
     */
    private val plainClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(8, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("User-Agent", "IPTVSmartersPlayer/6.6 (Linux;Android 12)")
                    .header("Accept", "application/json, */*;q=0.8")
                    .build()
            )
        }
        .build()

    sealed class Result {
        data class Ok(val server: XtreamServer, val userInfo: XtreamUserInfo) : Result()
        data class Fail(val message: String) : Result()
    }

    /**
     * Try each server in order. Return the first one that authenticates.
     */
    suspend fun tryAll(
        servers: List<XtreamServer>,
        username: String,
        password: String
    ): Result {
        if (servers.isEmpty()) return Result.Fail("No servers configured")
        for (server in servers) {
            try {
                val body: XtreamAuthResponse? = authenticate(server.domain, username, password)
                // A null body, a missing userInfo or any auth other than 1 (such as the default 0)
                // counts as a rejection, and the loop moves on to the next server.
                if (body?.userInfo?.auth == 1) {
                    return Result.Ok(server, body.userInfo!!)
                }
            } catch (e: Exception) {
                Log.w(TAG, "auth failed on ${server.domain}: ${e.message}")
            }
        }
        // This is reached whether every server rejected the credentials or every server threw, so
        // callers cannot tell network errors from bad credentials.
        return Result.Fail("Invalid credentials")
    }

    /**
     * Verify that a single server can authenticate the provided credentials.
     */
    suspend fun verify(domain: String, username: String, password: String): Boolean {
        return try {
            val body: XtreamAuthResponse? = authenticate(domain, username, password)
            body?.userInfo?.auth == 1
        } catch (e: Exception) {
            Log.w(TAG, "verify failed on $domain: ${e.message}")
            false
        }
    }

    private suspend fun authenticate(
        domain: String,
        username: String,
        password: String
    ): XtreamAuthResponse? {
        // Admin servers use the encrypted endpoint
        if (isOurEndpoint(domain)) {
            // The slash is added only when absent, so both "host/api" and "host/api/" become
            // "host/api/player_api.php".
            val base = if (domain.endsWith("/")) domain else "$domain/"
            val url = base + "player_api.php"
            val params = mapOf("username" to username, "password" to password)
            val json = SecureApiClient.postEnvelope(url, params)
            return gson.fromJson(json, XtreamAuthResponse::class.java)
        }

        // Other Xtream providers use plain JSON
        val api = plainApiFor(domain)
        return api.authenticate(username, password)
    }

    private fun isOurEndpoint(domain: String): Boolean {
        // Trailing slashes are trimmed from both sides, so the domain matches whether or not it
        // ends with one.
        val admin = "https://admin-api.example/369cfa/api/".trimEnd('/')
        return domain.trimEnd('/') == admin
    }

    private fun plainApiFor(domain: String): XtreamApi {
        // Retrofit needs a base URL that ends in a slash, so this is the same normalisation as on
        // the encrypted path. A new Retrofit is built on each call.
        val base = if (domain.endsWith("/")) domain else "$domain/"
        val retrofit = Retrofit.Builder()
            .baseUrl(base)
            .client(plainClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(XtreamApi::class.java)
    }
}
