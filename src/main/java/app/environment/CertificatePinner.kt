/*
 * Builds OkHttp certificate pinners for the domains the app calls, using pin hashes that are
 * downloaded as an encrypted file from an environment-specific configuration host and decrypted by
 * KeyDecryptor. configurationFor adds each requested domain, normalized, to pendingDomains. It
 * returns the cached pinner while every pending domain has a pattern, rebuilds from the cached
 * hash list when one is missing, and fetches only when no list is cached. buildConfiguration pins
 * fetched domains to their own hashes and all other pending domains to the built-in pins. reset
 * drops both caches and raises clearCount, which makes configurationFor log from 10 and throw from
 * 20; a successful parse zeroes it.
 */
package app.environment

import android.content.Context
import app.appkit2.Environment
import app.crypto.KeyDecryptor
import app.logging.Logger
import com.rentenia.sdk.appkitcore.data.network.CertificatePinsResponse
import com.rentenia.sdk.appkitcore.data.network.DecryptionDataResponse
import com.rentenia.sdk.appkitcore.domain.exceptions.SSLPinException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class CertificatePinner(
    environment: Environment,
    androidContext: Context,
) {

    /**
     * Created on the first fetch; supplies the adapters for the decryption envelope and for the
     * decrypted pin list.
     */
    private val moshi by lazy { Moshi.Builder().build() }

    /**
     * Serves both as the default base URL of the hash file and as the pinned host of the client
     * below.
     */
    private val host: String = when (environment) {
        Environment.PROD -> "configuration.mobile.vendor.example"
        Environment.PREPROD -> "configuration.mobile.stg.vendor-dev.example"
        Environment.DEV -> "configuration.mobile.int.vendor-dev.example"
    }
    /**
     * Built-in pins: they guard the configuration host itself and are the fallback for any pending
     * domain without a fetched entry.
     */
    private val pins: List<String> = listOf(
        "++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
        "f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
        "NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
        "9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
        "KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
    )
    /**
     * Reading .value in the builder below creates the cache at construction: 5L * 1024L * 1024L =
     * 5,242,880 bytes under cacheDir/cert_cache.
     */
    private val lazyClient = lazy { Cache(java.io.File(androidContext.cacheDir, "cert_cache"), 5L * 1024L * 1024L) }
    /**
     * Used only for the hash file; OkHttp accepts the host when its certificate chain matches at
     * least one of the pins.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .cache(lazyClient.value)
        .certificatePinner(
            okhttp3.CertificatePinner.Builder().apply {
                this@CertificatePinner.pins.forEach { pin ->
                    add(host, "sha256/$pin")
                }
            }.build(),
        )
        // Falls back to a cached response (up to 30 days stale) when the network request fails
        .addInterceptor { chain ->
            val request = chain.request()
            try {
                chain.proceed(request)
            } catch (e: IOException) {
                val offlineRequest = request.newBuilder()
                    .cacheControl(
                        CacheControl.Builder()
                            .maxStale(30, TimeUnit.DAYS)
                            .onlyIfCached()
                            .build(),
                    )
                    .build()
                // When no cached copy exists, OkHttp answers an only-if-cached request with a 504
                // response rather than going to the network.
                chain.proceed(offlineRequest)
            }
        }
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            },
        )
        .build()

    // KeyDecryptor instance for decrypting hash-enc.json
    private val decryptor = KeyDecryptor(environment)

    /**
     * Last built pinner; configurationFor reads its patterns to find pending domains it does not
     * cover yet.
     */
    private var pinConfiguration: okhttp3.CertificatePinner? = null
    /**
     * Fetched pin list; null before the first fetch and after reset, and that null forces the next
     * call to download again.
     */
    private var cachedCertificates: ArrayList<CertificatePin>? = null
    /**
     * Number of resets since the last successfully parsed fetch.
     */
    private var clearCount = 0
    /**
     * Every normalized domain requested so far, in request order; reset keeps it, so each rebuilt
     * pinner still covers all of them.
     */
    private val pendingDomains: LinkedHashSet<String> = linkedSetOf()

    /**
     * Returns the certificate pinner configuration for [domain], fetching and decrypting
     * the certificate hashes from the config server when nothing is cached yet.
     */
    fun configurationFor(domain: String): okhttp3.CertificatePinner {
        // From 10 resets every call logs an exception; from 20 every call throws before any fetch
        // is tried.
        if (clearCount >= 20) {
            throw SSLPinException("CertPinning | Clear count exceeded limit twice !!!")
        } else if (clearCount >= 10) {
            Logger.logException(
                SSLPinException("CertPinning | Clear count exceeded limit !!!"),
            )
        }

        // A pin pattern is a host name: the URL's port, if any, is not part of it.
        val normalizedDomain = "$domain/".substringAfter("://").substringBefore("/").substringBefore(":")
        pendingDomains += normalizedDomain

        // Copied to locals so the null checks below smart-cast.
        val cachedConfiguration = pinConfiguration
        val cachedCerts = cachedCertificates

        // Reuse the cached configuration, rebuilding it when a pending domain has no pin yet
        if (cachedConfiguration != null && cachedCerts != null) {
            // A domain counts as covered when some pin pattern equals it.
            val hasMissingDomain = pendingDomains.any { domain -> cachedConfiguration.pins.none { pin -> pin.pattern == domain } }
            // Example: pending {a} is covered, then a call for b adds b, which has no pattern, so
            // the pinner is rebuilt for a and b from the cached list without a network call.
            return if (hasMissingDomain) {
                buildConfiguration(cachedCerts, pendingDomains).also {
                    pinConfiguration = it
                    return@configurationFor it
                }
            } else {
                cachedConfiguration
            }
        }

        val certificates = try {
            // When the system property earbuds.server.configuration is set it replaces the base
            // URL and must end in a slash, since the path is appended directly; max-stale of 30
            // days lets the cache answer with an expired copy.
            val request = Request.Builder()
                .url("${System.getProperty("earbuds.server.configuration") ?: "https://$host/"}data/certs/hash-enc.json")
                .cacheControl(
                    CacheControl.Builder()
                        .maxStale(30, TimeUnit.DAYS)
                        .build(),
                )
                .build()

            val decryptionDataAdapter = moshi.adapter(DecryptionDataResponse::class.java)
            val pinsAdapter = moshi.adapter(CertificatePinsResponse::class.java)
            // execute blocks the calling thread, which is why refreshPins moves this call onto the
            // IO dispatcher.
            val response = client.newCall(request).execute()
            // A missing body yields null here, which then ends in the parse-failure exception.
            val decrytedCertificates = response.use { resp -> resp.body?.let { body ->
                val decryptionDataResponse = decryptionDataAdapter.fromJson(body.source())
                    ?: throw SSLPinException("Decryption data is null!")
                // A null result from decryptPayload aborts with an exception.
                val decrypted = decryptor.decryptPayload(
                    ephemeralPub = decryptionDataResponse.ephemeralPub,
                    tag = decryptionDataResponse.tag,
                    ciphertext = decryptionDataResponse.ciphertext,
                    iv = decryptionDataResponse.iv,
                    salt = decryptionDataResponse.salt,
                ) ?: throw SSLPinException("Decryption failed")

                val json = String(decrypted, Charsets.UTF_8)
                Logger.d(tag = "CertPinning | Response decrypted: $json")

                // Each entry of the domains map becomes one CertificatePin, with the key as domain
                // and the value's hash; a null parse leads to the parse-failure exception.
                pinsAdapter.fromJson(json)?.let {
                    it.domains.mapTo(ArrayList(it.domains.size)) { entry ->
                        CertificatePin(
                            hash = entry.value.hash,
                            domain = entry.key,
                        )
                    }
                }
            } }

            (decrytedCertificates ?: throw SSLPinException("Failed to parse certificate hashes response")).also { clearCount = 0 }
        } catch (error: IOException) {
            // The wrapped exception is only logged. Without hashes (none fetched, or none decrypted:
            // KeyDecryptor decrypts nothing) the fetched list is empty, and every domain gets the
            // built-in pins below.
            val exception = SSLPinException("CertPinning | Failed to retrieve certificate hashes", error)
            Logger.logException(exception)
            arrayListOf<CertificatePin>()
        }

        // An empty list is cached as well, so later calls rebuild from it and do not refetch until
        // reset.
        cachedCertificates = certificates
        val configuration = buildConfiguration(certificates, pendingDomains)
        pinConfiguration = configuration
        return configuration
    }

    /**
     * configurationFor performs blocking network I/O, so coroutine callers go through this
     * wrapper.
     */
    suspend fun refreshPins(domain: String) = withContext(Dispatchers.IO) {
        configurationFor(domain)
    }

    /**
     * Makes the next configurationFor call fetch again; each reset counts toward the 10 and 20
     * limits.
     */
    fun reset() {
        pinConfiguration = null
        cachedCertificates = null
        clearCount++
    }

    private fun buildConfiguration(
        certs: ArrayList<CertificatePin>,
        normalizedDomains: Set<String>,
    ): okhttp3.CertificatePinner {
        val builder = okhttp3.CertificatePinner.Builder()
        // The domain string from the fetched file is used unchanged as the pin pattern.
        certs.forEach {
            builder.add(it.domain, "sha256/${it.hash}")
        }

        // Pending domains without their own certificate entry get the default pins
        val toAdd = normalizedDomains.filterNot { domain -> certs.any { it.domain == domain } }

        toAdd.forEach { domain ->
            pins.forEach { pin ->
                builder.add(domain, "sha256/$pin")
            }
        }

        builder.pins.forEach { p ->
            Logger.d(tag = "CertPinning | Pin pattern: ${p.pattern}, hash: ${p.hash} ")
            Logger.d("CertPinning | Pin hash: ${p.hash} ")
        }
        return builder.build()
    }
}
