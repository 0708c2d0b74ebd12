package com.velretia.streamflix.data.admin

import android.util.Base64

import com.google.gson.Gson
import com.velretia.streamflix.utils.MediaKit

import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Hybrid encryption for the admin backend: the JSON payload is encrypted
 * with a fresh AES-256-GCM key, which is sealed with RSA-OAEP-SHA1.
 */
object Crypto {

    private val gson = Gson()
    private val secureRandom = SecureRandom()

    /**
     * RSA public key built from the X.509 SubjectPublicKeyInfo bytes returned
     * by [MediaKit.resolveManifest].
     */
    private val publicKey: PublicKey by lazy {
        // lazy defers key parsing to the first sealRequest call, so a bad key fails there and not
        // when Crypto loads.
        val der = MediaKit.resolveManifest()
        val spec = X509EncodedKeySpec(der)
        KeyFactory.getInstance("RSA").generatePublic(spec)
    }

    data class RequestEnvelope(val k: String, val iv: String, val ct: String)
    data class ResponseEnvelope(val iv: String, val ct: String)

    /**
     * Encrypts [payload] for the admin backend. Returns the JSON envelope
     * string ready to POST and the AES key needed to open the response.
     */
    fun sealRequest(payload: Any?): Pair<String, ByteArray> {
        /**
         * Each call makes a new key and a 12-byte IV, because GCM must never reuse an IV under the
         * same key.
         */
        val aesKey = ByteArray(32).also { secureRandom.nextBytes(it) }
        val iv = ByteArray(12).also { secureRandom.nextBytes(it) }

        /**
         * A null payload is sent as "{}".
         */
        val plaintext = gson.toJson(payload ?: emptyMap<String, Any>()).toByteArray(Charsets.UTF_8)

        val aesCipher = Cipher.getInstance("AES/GCM/NoPadding")
        aesCipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(aesKey, "AES"),
            GCMParameterSpec(128, iv),
        )
        /**
         * With a 128-bit tag, doFinal appends the 16-byte tag to the ciphertext, so ct carries
         * both.
         */
        val ciphertextAndTag = aesCipher.doFinal(plaintext)

        val keyCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        keyCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val sealedKey = keyCipher.doFinal(aesKey)

        val envelope = RequestEnvelope(
            k = Base64.encodeToString(sealedKey, Base64.NO_WRAP),
            iv = Base64.encodeToString(iv, Base64.NO_WRAP),
            ct = Base64.encodeToString(ciphertextAndTag, Base64.NO_WRAP),
        )
        /**
         * The caller must keep this AES key, because the response is encrypted with it under its
         * own IV.
         */
        return gson.toJson(envelope) to aesKey
    }

    /**
     * Decrypts a `{iv, ct}` response envelope using the [aesKey] returned by
     * [sealRequest]. Throws if the JSON is malformed or authentication fails.
     */
    fun openResponse(envelopeJson: String, aesKey: ByteArray): String {
        val env = gson.fromJson(envelopeJson, ResponseEnvelope::class.java)
            ?: throw IllegalArgumentException("malformed response envelope")
        val iv = Base64.decode(env.iv, Base64.DEFAULT)
        val ciphertext = Base64.decode(env.ct, Base64.DEFAULT)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(aesKey, "AES"),
            GCMParameterSpec(128, iv),
        )
        // Throws AEADBadTagException if the ciphertext, tag, IV or key does not match.
        val plaintext = cipher.doFinal(ciphertext)
        return String(plaintext, Charsets.UTF_8)
    }
}
