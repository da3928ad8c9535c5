/*
 * Keeps one AES key in the Android Keystore under a fixed alias and uses it to decrypt Base64
 * strings in GCM mode. The object's init creates the key when it is absent, and Kotlin runs that
 * init before the first use of loadSecretKey or decrypt. decrypt expects a 12-byte IV followed by
 * the ciphertext with its 128-bit tag.
 */
package keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object KeyStoreCrypto {
    
    // 로드할 때 실행되는 초기화로 초기화가 쓰레드 안전함이 보장
    init {
        // load(null) opens the Android Keystore with no input stream or password.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

        // A new key is generated only when the alias is missing, so a stored key is kept across
        // restarts.
        if (!keyStore.containsAlias("my_secret_key")) {
            val keyGen = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
            )

            keyGen.init(
                KeyGenParameterSpec.Builder(
                    "my_secret_key",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(false)
                    .build()
            )
            keyGen.generateKey()
        }
    }

    fun loadSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // The cast throws if the alias holds an entry that is not a secret key.
        val entry = keyStore.getEntry("my_secret_key", null) as KeyStore.SecretKeyEntry
        return entry.secretKey
    }

   

    fun decrypt(encryptedBase64: String): String {
        val combined = Base64.decode(encryptedBase64, Base64.DEFAULT)
        // For example, 40 decoded bytes split into a 12-byte IV and 28 bytes of ciphertext, 16 of
        // which are the tag.
        val iv = combined.copyOfRange(0, 12)
        val ciphertext = combined.copyOfRange(12, combined.size)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, loadSecretKey(), spec)

        // doFinal throws AEADBadTagException if the tag does not verify. The String is built with
        // the default charset.
        return String(cipher.doFinal(ciphertext))
    }
}
