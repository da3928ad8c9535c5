package com.rentenia.sdk.android.api.diagnostics.domain.usecase

import com.rentenia.sdk.android.api.diagnostics.domain.entity.BootCount
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single

/**
 * Use case for requesting and parsing boot count information.
 * Orchestrates the boot count diagnostic workflow.
 *
 * @param transport Transport layer for sending/receiving data
 * @param provider Request provider for building requests and parsing responses
 */
class GetBootCountUseCase<T>(
    private val transport: ITransport<T>,
    private val provider: IDiagnosticRequestProvider<T>
) {
    /**
     * The 0 is a seed whose value is ignored. The request is built inside flatMap, so nothing is
     * built or sent until the chain runs, and each run builds a fresh request.
     */
    operator fun invoke(gender: Gender, shouldReset: Boolean): Single<BootCount> {
        return Single.just(0)
            .flatMap { requestBootCount(gender, shouldReset) }
            .map { parseBootCount(it) }
    }

    /**
     * gender and shouldReset are used only by the provider to build the request bytes.
     */
    private fun requestBootCount(gender: Gender, shouldReset: Boolean): Single<ByteArray> {
        val request = provider.getBootCountRequest(gender, shouldReset)
        return transport.getDataFromTheDevice(request)
    }

    /**
     * Decoding is left wholly to the provider, which owns the response format.
     */
    private fun parseBootCount(responseBytes: ByteArray): BootCount {
        return provider.parseBootCountResponse(responseBytes)
    }

    companion object {
        /** A mapping step of a boot-count chain: the lambda applied to the value. */
        @JvmStatic
        fun applyActionMapping(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** A check step of a boot-count chain: the lambda applied to the value. */
        @JvmStatic
        fun applyCheckMapping(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }
}
