package com.velretia.streamflix.data.admin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** POSTs a request sealed by [Crypto] to the admin backend and opens its sealed answer. */
object SecureApiClient {

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    private val jsonType = "application/json; charset=utf-8".toMediaType()

    /** Returns the plain JSON answer; throws on a network error, an HTTP error or a bad envelope. */
    suspend fun postEnvelope(url: String, params: Map<String, String>): String = withContext(Dispatchers.IO) {
        val (envelope, aesKey) = Crypto.sealRequest(params)
        val request = Request.Builder().url(url).post(envelope.toRequestBody(jsonType)).build()
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            Crypto.openResponse(body, aesKey)
        }
    }
}
