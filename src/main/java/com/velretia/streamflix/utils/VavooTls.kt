/*
 * Configures OkHttp builders with one shared TLS socket factory, built on the platform default
 * trust manager, plus a hostname verifier tied to one host. applyTo widens verification: a
 * hostname equal to the target passes without the default check, and any other falls back to the
 * default verifier. relaxForHost narrows it: only the given host passes, and only when the default
 * verifier also accepts it. The socket factory is created lazily on first use and reused for every
 * builder.
 */
package com.velretia.streamflix.utils

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object VavooTls {

    // The platform's trust manager checks the chain; host restrictions come from the hostname verifiers below.
    private val trustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()

    private val sslSocketFactory: SSLSocketFactory by lazy {
        SSLContext.getInstance("TLS")
            .apply { init(null, arrayOf<TrustManager>(trustManager), SecureRandom()) }
            .socketFactory
    }

    fun applyTo(builder: OkHttpClient.Builder, targetHost: String) {
        // Trimmed and lowercased; a blank host leaves the builder untouched.
        val allowedHost = targetHost.trim().lowercase()
        if (allowedHost.isBlank()) return

        val defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        builder
            .sslSocketFactory(sslSocketFactory, trustManager)
            .hostnameVerifier(
                HostnameVerifier { hostname, session ->
                    hostname.equals(allowedHost, ignoreCase = true) ||
                        defaultHostnameVerifier.verify(hostname, session)
                }
            )
    }

    /**
     * Unlike applyTo, the host is neither trimmed nor checked for blank, and the builder is
     * returned for chaining.
     */
    fun relaxForHost(
        builder: OkHttpClient.Builder,
        allowedHost: String,
    ): OkHttpClient.Builder {
        val defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        return builder
            .sslSocketFactory(sslSocketFactory, trustManager)
            .hostnameVerifier(
                HostnameVerifier { hostname, session ->
                    hostname.equals(allowedHost, ignoreCase = true) &&
                        defaultHostnameVerifier.verify(hostname, session)
                }
            )
    }
}
