/*
 * Exposes multipoint control over an RPC-annotated provider. enable and disable return the
 * provider's Completable unchanged, getState maps the provider's domain State to the API model,
 * and clear is forwarded. Nothing is cached here, so every call reaches the provider.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource

import com.rentenia.sdk.android.api.device.domain.api.MultipointApi
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.rentenia.sdk.android.api.model.common.State as MultiPointState

internal class MultipointDataSource(
    @RPC private val provider: IMultipointDataProvider,
    private val stateMapper: Mapper<State, MultiPointState>
) : MultipointApi {

    override fun clear() {
        provider.clear()
    }

    override fun disable(): Completable = provider.disableMultipoint()

    override fun enable(): Completable = provider.enableMultipoint()

    override fun getState(): Single<MultiPointState> =
        provider.getState()
            .map(stateMapper::map)

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        // Applies mapper to obj and returns its result; a null obj is handed to mapper as is.
        @JvmStatic
        fun invokeStateMapper(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
