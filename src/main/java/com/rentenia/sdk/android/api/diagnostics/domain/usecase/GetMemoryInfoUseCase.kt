package com.rentenia.sdk.android.api.diagnostics.domain.usecase

import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.entity.MemoryInfo
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single

/**
 * Use case for requesting and parsing memory information.
 * Orchestrates the memory info diagnostic workflow.
 *
 * @param transport Transport layer for sending/receiving data
 * @param provider Request provider for building requests and parsing responses
 */
class GetMemoryInfoUseCase<T>(
    private val transport: ITransport<T>,
    private val provider: IDiagnosticRequestProvider<T>
) {
    /**
     * The seed 0 is discarded. Building the request inside flatMap defers both building and
     * sending until the chain runs, and repeats them on every run.
     */
    operator fun invoke(gender: Gender, minimumSize: Int): Single<MemoryInfo> {
        return Single.just(0)
            .flatMap { requestMemoryInfo(gender, minimumSize) }
            .map { parseMemoryInfo(it) }
    }

    /**
     * gender and minimumSize reach the device only through the request the provider builds.
     */
    private fun requestMemoryInfo(gender: Gender, minimumSize: Int): Single<ByteArray> {
        val request = provider.getMemoryInfoRequest(gender, minimumSize)
        return transport.getDataFromTheDevice(request)
    }

    /**
     * Decoding belongs wholly to the provider, which owns the response format.
     */
    private fun parseMemoryInfo(responseBytes: ByteArray): MemoryInfo {
        return provider.parseMemoryInfoResponse(responseBytes)
    }

    companion object {
        /** The memory-info mapping step: the lambda applied to the value. */
        @JvmStatic
        fun applyMemoryMapping(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** A mapping step of a memory-info chain: the lambda applied to the value. */
        @JvmStatic
        fun applyActionMapping(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }
}
