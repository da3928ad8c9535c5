package com.rentenia.sdk.android.api.diagnostics.domain.usecase

import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single

/**
 * Use case for requesting and parsing pool information.
 * Orchestrates the pool info diagnostic workflow.
 *
 * @param transport Transport layer for sending/receiving data
 * @param provider Request provider for building requests and parsing responses
 */
class GetPoolInfoUseCase<T>(
    private val transport: ITransport<T>,
    private val provider: IDiagnosticRequestProvider<T>
) {
    /**
     * The seed 0 is ignored. The request is built inside flatMap, so it is made and sent only when
     * the chain runs, once per run.
     */
    operator fun invoke(gender: Gender): Single<PoolInfoReport> {
        return Single.just(0)
            .flatMap { requestPoolInfo(gender) }
            .map { parsePoolInfo(it) }
    }

    /**
     * gender affects only the request the provider builds.
     */
    private fun requestPoolInfo(gender: Gender): Single<ByteArray> {
        val request = provider.getPoolInfoRequest(gender)
        return transport.getDataFromTheDevice(request)
    }

    /**
     * Decoding belongs wholly to the provider, which owns the response format.
     */
    private fun parsePoolInfo(responseBytes: ByteArray): PoolInfoReport {
        return provider.parsePoolInfoResponse(responseBytes)
    }

    companion object {
        /** A mapping step of a pool-info chain: the lambda applied to the value. */
        @JvmStatic
        fun applyActionMapping(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }
}
