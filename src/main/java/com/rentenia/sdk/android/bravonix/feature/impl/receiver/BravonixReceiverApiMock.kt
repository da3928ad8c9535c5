package com.rentenia.sdk.android.bravonix.feature.impl.receiver

import io.reactivex.rxjava3.subjects.PublishSubject as d_2
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Mock receiver returning a fixed source and fixed subgroups.
 * Implement your logic according to api ie. to scan for external source first.
 */
internal class BravonixReceiverApiMock: BravonixReceiverApi {
    @VisibleForTesting
    val subgroups = listOf(
        BravonixSubgroup("0", "pl-PL", "Radio 1", "News and politics", emptyMap()),
        BravonixSubgroup("1", "en-US", "Radio Sport", "Matches, championships, sport events", emptyMap())
    )

    @VisibleForTesting
    val inactiveSource = BravonixSource("Broadcast 1", "AA:BB:CC:EE:FF:00", -70, null, true)

    /**
     * Same values as inactiveSource except the fourth field, which is "0" here and null there.
     */
    @VisibleForTesting
    val activeSource =
        BravonixSource("Broadcast 1", "AA:BB:CC:EE:FF:00", -70, "0", true)

    /**
     * When you call startBroadcast it sends active source imidietly.
     * On stop broadcast it sends imidietly current source as inactive.
     */
    private val activeBroadcastSubject = d_2.create<BravonixSource>()

    /**
     * Ignores scan context and always yields the single fixed inactiveSource. scanForSubgroups
     * likewise ignores its source argument.
     */
    override fun scanForBroadcasts(): p_2<BravonixSource> {
        return p_2.just(inactiveSource)
    }

    override fun scanForSubgroups(source: BravonixSource): p_2<List<BravonixSubgroup>> {
        return p_2.just(subgroups)
    }

    override fun observeActiveBroadcast(): p_2<BravonixSource> = activeBroadcastSubject

    override fun startBroadcast(
        source: BravonixSource,
        prefCode: String?,
        encryptionCode: String?
    ): b_2 {
        // The source and codes are ignored; the fixed activeSource is always emitted, whatever was
        // passed.
        return b_2.complete().doOnComplete { activeBroadcastSubject.onNext(activeSource) }
    }

    override fun stopBroadcast(): b_2 {
        // Emits inactiveSource even if startBroadcast was never called.
        return b_2.complete().doOnComplete { activeBroadcastSubject.onNext(inactiveSource) }
    }
}
