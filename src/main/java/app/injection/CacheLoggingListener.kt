/*
 * An OkHttp EventListener whose behaviour depends on an integer kind. Kinds 0, 1, 2, 3 and 5 write
 * debug lines for cache misses, hits and conditional hits, each with a fixed prefix, and kind 5
 * also adds the request URL. Kind 4 reacts only to failed calls. Any other kind leaves the cache
 * events to the base listener's empty methods.
 */
package app.injection

import app.environment.CertificatePinner
import app.logging.Logger2
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * certificatePinnerProvider is read only by kind 4; when it is null, an SSL failure is still
 * logged but nothing is reset.
 */
internal class CacheLoggingListener(private val kind: Int, private val certificatePinnerProvider: CertificatePinner? = null) : EventListener() {

    /**
     * Kinds 0 and 1 log identical text, so the log cannot tell them apart; kind 4 and unknown
     * kinds go to super.
     */
    override fun cacheMiss(call: Call) {
        when (kind) {
            0 -> Logger2.instance.debug("ExperienceConfig | Cache miss")
            1 -> Logger2.instance.debug("ExperienceConfig | Cache miss")
            2 -> Logger2.instance.debug("Config | Cache miss")
            3 -> Logger2.instance.debug("AAK | AudioAppManifestNetworkConfig | Cache miss")
            5 -> Logger2.instance.debug("PLK | OkHttpClient | Cache miss for ${call.request().url}")
            else -> super.cacheMiss(call)
        }
    }

    override fun cacheHit(call: Call, response: Response) {
        when (kind) {
            0 -> Logger2.instance.debug("ExperienceConfig | Cache hit")
            1 -> Logger2.instance.debug("ExperienceConfig | Cache hit")
            2 -> Logger2.instance.debug("Config | Cache hit")
            3 -> Logger2.instance.debug("AAK | AudioAppManifestNetworkConfig | Cache hit")
            5 -> Logger2.instance.debug("PLK | OkHttpClient | Cache hit for ${call.request().url}")
            else -> super.cacheHit(call, response)
        }
    }

    /**
     * Unlike cacheMiss and cacheHit, every logging branch here also calls super after writing its
     * line.
     */
    override fun cacheConditionalHit(call: Call, cachedResponse: Response) {
        when (kind) {
            0 -> {
                Logger2.instance.debug("ExperienceConfig | Cache conditional hit")
                super.cacheConditionalHit(call, cachedResponse)
            }
            1 -> {
                Logger2.instance.debug("ExperienceConfig | Cache conditional hit")
                super.cacheConditionalHit(call, cachedResponse)
            }
            2 -> {
                Logger2.instance.debug("Config | Cache conditional hit")
                super.cacheConditionalHit(call, cachedResponse)
            }
            3 -> {
                Logger2.instance.debug("AAK | AudioAppManifestNetworkConfig | Cache conditional hit")
                super.cacheConditionalHit(call, cachedResponse)
            }
            5 -> {
                Logger2.instance.debug("PLK | OkHttpClient | Cache conditional hit for ${call.request().url}")
                super.cacheConditionalHit(call, cachedResponse)
            }
            else -> super.cacheConditionalHit(call, cachedResponse)
        }
    }

    /**
     * Only kind 4 acts, and only on SSLPeerUnverifiedException, which OkHttp raises among other
     * cases when a pinned certificate does not match; other exceptions and other kinds are dropped
     * without calling super.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        when (kind) {
            4 -> {
                if (ioe is SSLPeerUnverifiedException) {
                    Logger2.instance.error("SSL Peer Unverified Exception: ${ioe.message}")
                    // The reset runs after the error is logged and is skipped when no provider was
                    // given.
                    certificatePinnerProvider?.reset()
                }
            }
            else -> {}
        }
    }
}
