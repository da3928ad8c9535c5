/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * in-memory map of secret keys by alias. Key generation must first be initialised with a
 * KeyGenParameterSpec, since the alias comes from it. The generated key is then stored under that
 * alias, where the keystore finds it. The map lives in the companion object, so keys outlive any
 * Store instance and stay for the rest of the JVM.
 */
package com.rentenia.earbuds.presentation.main

import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The phone's Android keystore (provider "AndroidKeyStore"), which Robolectric doesn't have: the
 * host's part for tests whose app code keeps secrets in it (app.auth.SessionStore's account
 * session). Its AES keys are made by the JDK and kept in memory, by alias.
 */
internal class AndroidKeyStoreHost : Provider("AndroidKeyStore", "1.0", "the phone's keystore, in memory") {

    /**
     * Maps the JCA service names to the nested classes by class name; the framework creates them
     * reflectively, which needs their public no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesKeys::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an alias that is not in the map gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        /**
         * Every stored entry is a secret key, so an alias is a key entry exactly when it is
         * present; there are no certificate entries.
         */
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Load and store leave the map as it is, so loading with a null stream or password just
         * works.
         */
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Only secret keys can be stored: any other Key type fails the cast with
         * ClassCastException. The chain is ignored.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
    }

    class AesKeys : KeyGeneratorSpi() {
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other spec type throws ClassCastException; the alias is kept for the next
            // generateKey.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Makes a 256-bit AES key with the JDK's SunJCE provider and stores it under the alias,
         * replacing any key already there. Generating before an init with a KeyGenParameterSpec
         * leaves alias null and throws NullPointerException.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { keys[alias!!] = it }
    }

    companion object {
        /**
         * Shared by every Store and AesKeys instance; a ConcurrentHashMap allows access from
         * several threads.
         */
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Puts the keystore in place (the phone has it from the start). */
        fun install() {
            // addProvider does nothing when a provider with this name is already installed, so
            // removing it first puts this new instance in place.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreHost())
        }
    }
}
