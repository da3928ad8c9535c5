/*
 * Stores each device's purchased bundles in a Preferences DataStore named "purchase_cache",
 * encrypted with AES-GCM under key bytes read from the secure key store by alias. saveBundles
 * turns the bundles into JSON with Moshi, encrypts it and writes it under the uppercased deviceId.
 * findBundles and mergeBundles read that entry back, decrypt it and parse it. mergeBundles runs
 * under a mutex and combines stored and new bundles before saving, and clearBundles deletes an
 * entry.
 */
package app.purchase.cache

import android.content.Context
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.rentenia.sdk.store.domain.paywalliap.api.purchase.cache.PurchasedBundles
import com.squareup.moshi.Moshi
import dispatchers.CoroutineDispatchers
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import app.security.keystore.SecureKeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.logging.Logger2

class PurchaseCache(
    private val keyStore: SecureKeyStore,
    private val coroutineDispatchers: CoroutineDispatchers,
    moshi: Moshi,
    private val context: Context
) : CacheBundleSource {
    private val bundlesAdapter = moshi.adapter(PurchasedBundles::class.java)

    // Output layout: Base64(IV + ciphertext)
    suspend fun encrypt(alias: String, plain: String): String {
        // The cipher picks a fresh IV at init, so the same text encrypts differently each time,
        // and the IV has to travel with the ciphertext for decrypt to work.
        val keyBytes = keyStore.readEncryptedValue(alias)
        val secretKey = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val encrypted = cipher.doFinal(plain.toByteArray())
        return Base64.encodeToString(cipher.iv + encrypted, Base64.NO_WRAP)
    }

    /**
     * Reverses encrypt: the first 12 bytes are the IV and the rest is ciphertext with its 128-bit
     * GCM tag. doFinal throws if the key, the IV or any byte differs, and input shorter than 12
     * bytes fails at the slice.
     */
    suspend fun decrypt(alias: String, encrypted: String): String {
        val keyBytes = keyStore.readEncryptedValue(alias)
        val secretKey = SecretKeySpec(keyBytes, "AES")
        val bytes = Base64.decode(encrypted, Base64.DEFAULT)
        val iv = bytes.sliceArray(0 until 12)
        val cipherText = bytes.sliceArray(12 until bytes.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
        return String(cipher.doFinal(cipherText))
    }

    override suspend fun saveBundles(bundles: PurchasedBundles) {
        withContext(coroutineDispatchers.dispatcher) {
            val json = bundlesAdapter.toJson(bundles)
            val encrypted = encrypt("purchase_service_key", json)
            // Ids that differ only in case map to one entry, so a later save replaces the earlier
            // one.
            val key = stringPreferencesKey(bundles.deviceId.uppercase())
            context.dataStore.edit {
                it[key] = encrypted
            }
        }
    }

    /**
     * Merges run one at a time: a restore merges its licences side by side (one submitter per
     * purchase), and a merge that read the cache before another saved would drop that bundle.
     */
    private val mergeLock = Mutex()

    override suspend fun mergeBundles(newBundles: PurchasedBundles, overwrite: Boolean) = mergeLock.withLock {
        val deviceId = newBundles.deviceId
        val existing = withContext(coroutineDispatchers.dispatcher) {
            val key = stringPreferencesKey(deviceId.uppercase())
            val encrypted = context.dataStore.data.first()[key]
            encrypted?.let {
                try {
                    bundlesAdapter.fromJson(decrypt("purchase_service_key", it))
                } catch (e: Exception) {
                    Logger2.error("Decryption failed: " + e.message)
                    null
                }
            }
        }
        // An entry that fails to decrypt or parse also comes back as null, so it is replaced by
        // the new bundles instead of being merged.
        if (existing == null || overwrite) {
            saveBundles(newBundles)
        } else {
            // New bundles win on a shared bundleId. With stored [A, B] and new [B, C], filtered is
            // [A] and the saved list is [A, new B, C]. Every field other than bundleList comes
            // from newBundles.
            val newIds = newBundles.bundleList.map { it.bundleId }.toSet()
            val filtered = existing.bundleList.filter { it.bundleId !in newIds }
            val merged = newBundles.copy(bundleList = filtered + newBundles.bundleList)
            saveBundles(merged)
        }
    }

    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

    /** The bundles stored under [key] (uppercased, as saveBundles stores them); null if none or unreadable. */
    suspend fun findBundles(key: String): PurchasedBundles? {
        val encrypted = context.dataStore.data.first()[stringPreferencesKey(key.uppercase())] ?: return null
        return try {
            bundlesAdapter.fromJson(decrypt("purchase_service_key", encrypted))
        } catch (e: Exception) {
            Logger2.error("Decryption failed: " + e.message)
            null
        }
    }

    /**
     * Removes the entry saved under the uppercased key. A key with no entry leaves the store
     * unchanged.
     */
    suspend fun clearBundles(key: String) {
        withContext(coroutineDispatchers.dispatcher) {
            context.dataStore.edit {
                it.remove(stringPreferencesKey(key.uppercase()))
            }
        }
    }

    companion object {
        /**
         * The delegate lives in the companion, so every instance reaches the same DataStore file
         * through its Context.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "purchase_cache")
    }
}
