package app.security.keystore

/** Gives the raw AES key bytes kept (encrypted at rest) under an alias; PurchaseCache encrypts with them. */
interface SecureKeyStore {
    suspend fun readEncryptedValue(alias: String): ByteArray
}
