/*
 * Adapts a LatencyProvider, which works in domain latency modes, to the public LatencyApi by
 * converting modes with one mapper in each direction.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.latency

import com.rentenia.sdk.android.api.external.LatencyApi
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.thirdParty.domain.api.LatencyProvider
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class LatencyDataSource(
        private val latencyProvider: LatencyProvider,
        private val domainLatencyModeMapper: Mapper<LatencyMode, com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode>,
        private val latencyModeMapper: Mapper<com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode, LatencyMode>
) : LatencyApi {

    override fun getState(): Single<LatencyMode> = latencyProvider
            .getState()
            .map(latencyModeMapper::map)

    /**
     * The argument is mapped when setState is called, before subscription, so a mapper exception
     * is thrown directly rather than emitted.
     */
    override fun setState(state: LatencyMode): Completable = latencyProvider.setState(domainLatencyModeMapper.map(state))

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        // Only applies mapper to obj and returns its result; @JvmStatic exposes it as a static
        // method of the class.
        @JvmStatic
        fun mapLatency(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
