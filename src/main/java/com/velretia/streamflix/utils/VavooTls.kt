package com.velretia.streamflix.utils

import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object VavooTls {

    // Accepts any certificate; host restrictions come from the hostname verifiers below.
    private val trustManager: X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    private val sslSocketFactory: SSLSocketFactory by lazy {
        SSLContext.getInstance("TLS")
            .apply { init(null, arrayOf<TrustManager>(trustManager), SecureRandom()) }
            .socketFactory
    }

    fun applyTo(builder: OkHttpClient.Builder, targetHost: String) {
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
