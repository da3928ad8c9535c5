package com.rentenia.sdk.android.api.sidetone.feature.domain

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.sidetone.domain.entity.SideToneInfo
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneDataProvider
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneInfoDataProvider
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.converter.RpcSideToneGainConverter
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class RpcSideToneDataSource @Inject constructor(
        @RPC
        private val sideToneDataProvider: SideToneDataProvider,
        @RPC
        private val sideToneInfoDataProvider: SideToneInfoDataProvider,
        private val domainStateMapper: Mapper<State, com.rentenia.sdk.android.api.sidetone.domain.entity.State>,
        private val stateMapper: Mapper<com.rentenia.sdk.android.api.sidetone.domain.entity.State, State>,
        private val rpcSideToneGainConverter: RpcSideToneGainConverter) : SideToneDataSource {

    /**
     * Stays null until the first successful fetch. After that this class never refreshes it.
     */
    private var sideToneInfo: SideToneInfo? = null

    override val gain: Single<Gain>
        get() {
            // Defer delays the read until the info fetch has completed, so the cache is filled
            // first.
            return initializeSideToneInfo().andThen(io.reactivex.rxjava3.core.Single.defer {
                getGainLocalOf(this)
            })
        }

    override val state: Single<State>
        get() = sideToneDataProvider.getSideToneState().map { domainState -> mapDomainStateOf(this, domainState) }

    /**
     * Steps run from 0 to the maximum inclusive, so a maximum of 15 gives 16 steps. The !! relies
     * on the fetch before it having completed.
     */
    override val stepsCount: Single<Int>
        get() = initializeSideToneInfo().andThen(
                io.reactivex.rxjava3.core.Single.defer { stepsCountOf(this) })

    // The device reports an absolute gain, which is converted to a relative one using the step count.
    private fun getSideToneGainLocal(): Single<Gain> {
        // This calls initializeSideToneInfo again, which completes immediately once the info is
        // cached.
        return stepsCount.flatMap { steps -> gainLocalForSteps(this, steps) }
    }

    // Fetches the side tone info once and caches it.
    private fun initializeSideToneInfo(): Completable {
        // The cache is checked when the Completable is built, not when it is subscribed. A
        // Completable built before the first fetch therefore fetches again.
        return if (isSideToneInfoInitialized()) Completable.complete()
        else {
            sideToneInfoDataProvider.getSideToneInfo()
                    .map { sideToneInfo = it }
                    .flatMapCompletable { Completable.complete() }
        }
    }

    private fun isSideToneInfoInitialized(): Boolean = sideToneInfo != null

    override fun setGain(gain: Gain): Completable {
        return initializeSideToneInfo()
                .andThen(io.reactivex.rxjava3.core.Completable.defer { setSideToneGainLocal(gain) })
    }

    private fun setSideToneGainLocal(gain: Gain): Completable {
        // The relative gain is scaled back to the device's absolute range using the same step
        // count that is used for reading.
        return stepsCount.flatMapCompletable { steps -> applySideToneGainLocal(this, gain, steps) }
    }

    /**
     * Writing state needs no side tone info, so nothing is fetched first.
     */
    override fun setState(state: State): Completable = sideToneDataProvider.setSideToneState(domainStateMapper.map(state))

    companion object {
        /** The deferred step count; the !! relies on the info fetch before it having completed. */
        @JvmStatic
        fun stepsCountOf(source: RpcSideToneDataSource): Single<Int> =
            Single.just(source.sideToneInfo!!.maxSideToneVolume + 1)

        /** The deferred gain read of [gain]. */
        @JvmStatic
        fun getGainLocalOf(source: RpcSideToneDataSource): Single<Gain> = source.getSideToneGainLocal()

        /** The steps of [state], getSideToneGainLocal and initializeSideToneInfo (see RpcSideToneDataSourceFunction). */
        @JvmStatic
        fun mapDomainStateOf(source: RpcSideToneDataSource, domainState: com.rentenia.sdk.android.api.sidetone.domain.entity.State): State =
            source.stateMapper.map(domainState)

        @JvmStatic
        fun gainLocalForSteps(source: RpcSideToneDataSource, steps: Int): Single<Gain> =
            source.sideToneDataProvider.getSideToneGain().map { gain -> toRelativeGain(source, steps, gain) }

        /** The map of gainLocalForSteps: the device's absolute gain as a relative one (see SelectorLambda). */
        @JvmStatic
        fun toRelativeGain(source: RpcSideToneDataSource, steps: Int, gain: Double): Gain =
            Gain(source.rpcSideToneGainConverter.convertToRelativeValue(gain, steps))

        /** The flatMapCompletable of setSideToneGainLocal: the relative gain back on the device's range. */
        @JvmStatic
        fun applySideToneGainLocal(source: RpcSideToneDataSource, gain: Gain, steps: Int): Completable =
            source.sideToneDataProvider.setSideToneGain(
                    source.rpcSideToneGainConverter.convertToAbsoluteValue(gain.value, steps)
            )

        /** initializeSideToneInfo's store step; Unit? so the Java holder gets the Unit object back. */
        @JvmStatic
        fun storeSideToneInfo(source: RpcSideToneDataSource, info: SideToneInfo): Unit? {
            source.sideToneInfo = info
            return Unit
        }
    }
}
