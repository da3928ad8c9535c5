/*
 * Keeps a user's session in a preferences DataStore. String values are encrypted with AES/GCM
 * under a key from KeyStoreCrypto, while the expiration time is stored as a plain long. Writes go
 * through writeEncrypted, which removes the entry when given null. Reads go through readDecrypted,
 * which turns a missing entry or any decryption failure into null. restoreSession re-reads the
 * email, userId, token and expiration fields into the in-memory sessionFlow, so setUserId and
 * clear call it after writing to keep that state in step with storage.
 */
package app.auth

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.auth2.UserAuthState
import app.ums.UmsDataSource
import javax.crypto.Cipher
import keystore.KeyStoreCrypto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class SessionStore(private val context: Context) : UmsDataSource {

    /**
     * Starts with every field null, and only restoreSession replaces its value.
     */
    private val sessionFlow = MutableStateFlow(UserAuthState(null, null, null, null, null))

    /**
     * Writes the id, then reloads every session field into sessionFlow, not just userId.
     */
    suspend fun setUserId(userId: String?) {
        writeEncrypted(context, "userId", userId)
        restoreSession()
    }

    suspend fun writeEncrypted(
        context: Context,
        key: String,
        token: String?
    ) {

        if (token == null) {
            context.prefs.edit { it.remove(stringPreferencesKey(key)) }
        } else {

            // With ENCRYPT_MODE and no IV supplied, the cipher generates a fresh IV on each call,
            // which is read back from cipher.iv below.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            val secretKey = KeyStoreCrypto.loadSecretKey()
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val iv = cipher.iv
            // The IV is needed to decrypt this ciphertext, which is why it is stored in front of
            // it.
            val encrypted = cipher.doFinal(token.toByteArray())

            // Stored as Base64(IV || ciphertext)
            val combined = iv + encrypted
            val encoded = Base64.encodeToString(combined, Base64.DEFAULT)

            context.prefs.edit { it[stringPreferencesKey(key)] = encoded }
        }
    }

    /**
     * The expiration time is kept unencrypted. Null deletes the key, so getExpirationTime then
     * returns null.
     */
    suspend fun setExpirationTime(timestamp: Long?) {
        if (timestamp == null) {
            context.prefs.edit { it.remove(longPreferencesKey("expirationTime")) }
        } else {
            context.prefs.edit { it[longPreferencesKey("expirationTime")] = timestamp }
        }
    }

    suspend fun getExpirationTime(): Long? {
        val prefs = context.prefs.data.first()
        return prefs[longPreferencesKey("expirationTime")]
    }

    /**
     * Reads the same five fields as restoreSession but only returns them, leaving sessionFlow
     * unchanged.
     */
    override suspend fun loadSession(): app.auth2.UserAuthState {

        val email = readDecrypted(context, "email")
        val userId = readDecrypted(context, "userId")
        val expirationTime = getExpirationTime()
        val idToken = readDecrypted(context, "idToken")
        val accessToken = readDecrypted(context, "accessToken")

        val state = UserAuthState(
            userId = userId,

            authToken = accessToken,
            idToken = idToken,
            email = email,

            expirationTime = expirationTime,
        )

        return state

    }

    suspend fun restoreSession() {


        val oldState = sessionFlow.value

        val email = readDecrypted(context, "email")
        val userId = readDecrypted(context, "userId")
        val expirationTime = getExpirationTime()
        val idToken = readDecrypted(context, "idToken")
        val accessToken = readDecrypted(context, "accessToken")

        // Missing or undecryptable entries arrive as null, so after clear every one of these
        // fields becomes null.
        sessionFlow.value = oldState.copy(
            userId = userId,

            authToken = accessToken,
            idToken = idToken,
            email = email,

            expirationTime = expirationTime,
        )

    }


    suspend fun readDecrypted(
        context: Context,
        key: String
    ): String? {

        val prefs = context.prefs.data.first()
        // A missing key returns null before any decryption is attempted.
        val encrypted = prefs[stringPreferencesKey(key)] ?: return null
        // Any exception from decrypt also yields null, so callers cannot tell a failed decryption
        // from an absent entry.
        return try {
            KeyStoreCrypto.decrypt(encrypted)
        } catch (e: Exception) {
            null
        }
    }

    /** Stores [value] under [key] in this store's own context; null removes the entry. */
    suspend fun writeEncrypted(key: String, value: String?) = writeEncrypted(context, key, value)

    /** The value stored under [key] in this store's own context, or null. */
    suspend fun readDecrypted(key: String): String? = readDecrypted(context, key)

    /**
     * Each removal is its own DataStore edit, so a failure partway through leaves the earlier keys
     * already removed. sessionFlow is refreshed only at the end.
     */
    suspend fun clear() {
        writeEncrypted(context, "clientId", null)

        writeEncrypted(context, "session", null)

        writeEncrypted(context, "email", null)
        writeEncrypted(context, "userId", null)

        writeEncrypted(context, "refreshToken", null)
        writeEncrypted(context, "idToken", null)
        writeEncrypted(context, "accessToken", null)

        setExpirationTime(null)
        restoreSession()
    }

    /**
     * The app's feature toggles ("feature_toggles", the store whose voice-control auto-start the app
     * kit's start reads); the dashboard's enable-voice-control answer turns it on
     * (app.dashboard.VoiceControlSwitches).
     */
    internal val featureToggles: app.experience.storage.FeatureToggleStore by lazy {
        // Created on first access and backed by a SharedPreferences file, separate from the
        // DataStore used for the session.
        app.experience.storage.FeatureToggleStore(context.getSharedPreferences("feature_toggles", Context.MODE_PRIVATE))
    }

    companion object {
        /**
         * The delegate on this companion extension gives every SessionStore the same
         * "appkit_prefs" DataStore, whichever Context it is given.
         */
        val Context.prefs by preferencesDataStore(name = "appkit_prefs")
    }

}
