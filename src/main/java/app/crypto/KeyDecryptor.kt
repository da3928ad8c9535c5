package app.crypto

import app.appkit2.Environment

/**
 * Stand-in for the decryptor of the config server's certificate hashes (hash-enc.json), whose key
 * material for [environment] the app keeps hidden; none is decoded here. It decrypts nothing and
 * answers null ("decryption failed"), so CertificatePinner has no hashes: each domain gets its
 * built-in pins.
 */
class KeyDecryptor(val environment: Environment) {

    fun decryptPayload(ephemeralPub: String, tag: String, ciphertext: String, iv: String, salt: String): ByteArray? = null
}
