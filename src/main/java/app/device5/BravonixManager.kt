package app.device5

import app.capability.CapabilityItem
import bravonix.model.BravonixBroadcast
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeoutException

/**
 * Manages Bravonix broadcast sources (scanning and broadcasting).
 *
 * Composes [BroadcastScanCollector], [SubgroupScanCollector], and
 * [BravonixSourceMapper] into the manager role.
 */
class BravonixManager(
    private val cacheRef: Ref.ObjectRef<Map<BravonixSource, List<Any?>>>,
    private val api: Api,
) : CapabilityItem {

    /** Looks the source up in the cached scan results first, then scans again. */
    suspend fun findSource(address: String): BravonixSource? {
        // A cache hit avoids a rescan. A miss triggers a full scan, which also overwrites the
        // cache.
        val cached = cacheRef.element.keys.find { it.addr == address }
        if (cached != null) return cached
        return scanSources().keys.find { it.addr == address }
    }

    /** One-shot scan for nearby Bravonix broadcast sources. Collects all results into a single list. */
    suspend fun listSources(): List<BravonixBroadcast> {
        return scanSources()
            .map { (sourceProbe, subgroups) ->
                @Suppress("UNCHECKED_CAST")
                BravonixSourceMapper.toSourceInfo(sourceProbe, subgroups as List<BravonixSubgroup>)
            }
    }

    /**
     * Collect all nearby broadcast sources for a brief window, plus their subgroups.
     *
     * Sources are collected for up to 3 seconds; subgroups for up to 2.5 seconds
     * per source, falling back to an empty list on timeout.
     *
     * Results are cached in [cacheRef].
     */
    suspend fun scanSources(): Map<BravonixSource, List<Any?>> {
        val sources = mutableMapOf<Any, BravonixSource>()

        // A timeout here is not an error; the sources already in the map are used.
        withTimeoutOrNull(3000) {
            BroadcastScanCollector(api, sources)()
        }

        // Subgroup scans run one after another, so the wait grows with the source count: 4 sources
        // can take up to 3 + 4 × 2.5 = 13 seconds.
        val result = sources.values.associateWith { sourceProbe ->
            withTimeoutOrNull(2500) { SubgroupScanCollector(api, sourceProbe)() }
                ?: emptyList()
        }
        val map = result.toMap()
        // The cache is replaced, not merged, so sources missing from this scan drop out and an
        // empty scan empties it.
        cacheRef.element = map
        return map
    }

    /**
     * Start broadcasting using a known [address].
     *
     * Looks up the source by its address; throws if not found or if starting
     * does not finish within 10 seconds.
     */
    suspend fun startBroadcast(address: String, name: String, subName: String?) {
        val sourceProbe = findSource(address)
            ?: throw IllegalArgumentException("Broadcast with address $address not found")

        // If the start call does not finish within 10,000 ms, it is cancelled and a
        // TimeoutException is thrown below.
        val result = withTimeoutOrNull(10_000) {
            api.bravonixApi.startBroadcast(sourceProbe, name, subName).await()
        }
        if (result == null) {
            throw TimeoutException("Starting broadcast timed out after 10 seconds")
        }
    }

    /**
     * Stop a currently active broadcast.
     */
    suspend fun stopBroadcast2() {
        api.bravonixApi.stopBroadcast().await()
    }

    /** The connected headset's Api that this manager works with (app.sdk.RepositoryModule). */
    val deviceApi: Api
        get() = api
}
