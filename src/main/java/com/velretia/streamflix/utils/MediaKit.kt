package com.velretia.streamflix.utils

import java.util.Base64

/** Keys that ship with the app. */
object MediaKit {

    /** X.509 SubjectPublicKeyInfo of the admin backend's RSA key; the backend holds the private key. */
    private const val ADMIN_PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzdOu3kgOLxGwen8QKgJbL1IFlI2IGA2E/MoKfVJmsH/+KS4CHhtFK0NRiEZnHxrGb2KDj5LNUlWJsivTcsmW2hJwuCAAS4UTU6Am9H5sSyMb+JIoABfOnht4GNpqYLVylGF+Tb5f3GAqh81kmHLzN/9NIARkB8ZPrzNoLZjRr4ZPOvKRAuW51eo4MLUGcKC7r6i5k7qCXqBoxui+VXpk7iPzfYxIDruOHgrc9SZJtOfnskhHD+WxlKxbfRCVnvR1iDEt//l46A3nV4S54KwWsQniqkDtGj7d2BYnRe6Ti8RL8ZToiBSTZbWC104pl2r3S2Ub/3ORUM3lblTieWaj6wIDAQAB"

    /** The DER bytes of the admin backend's RSA public key. */
    fun resolveManifest(): ByteArray = Base64.getDecoder().decode(ADMIN_PUBLIC_KEY)
}
