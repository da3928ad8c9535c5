package com.rentenia.sdk.android.api.diagnostics.domain.usecase

import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single

/**
 * Use case for requesting and parsing model list information.
 * Single responsibility: Orchestrate the model list diagnostic workflow.
 *
 * @param transport Transport layer for sending/receiving data
 * @param provider Request provider for building requests and parsing responses
 */
class GetModelsUseCase<T>(
    private val transport: ITransport<T>,
    private val provider: IDiagnosticRequestProvider<T>
) {
    /**
     * The 0 is a seed that is never read. Building the request inside flatMap means each run of
     * the chain builds and sends its own request.
     */
    operator fun invoke(): Single<DiagnosticModels> {
        return Single.just(0)
            .flatMap { requestModels() }
            .map { parseModels(it) }
    }

    /**
     * The request takes no arguments, so every run sends the same kind of query.
     */
    private fun requestModels(): Single<ByteArray> {
        val request = provider.getModelsRequest()
        return transport.getDataFromTheDevice(request)
    }

    /**
     * The provider alone decodes the response.
     */
    private fun parseModels(responseBytes: ByteArray): DiagnosticModels {
        return provider.parseModelsResponse(responseBytes)
    }

    companion object {
        /** A mapping step of a models chain: the lambda applied to the value. */
        @JvmStatic
        fun applyModelMapping(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** The models-list mapping step: the lambda applied to the value. */
        @JvmStatic
        fun applyModelListMapping(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** invoke's flatMap step: the seed is not read; sends the models request. */
        @JvmStatic
        fun requestModels(useCase: GetModelsUseCase<*>, seed: Int?): Single<ByteArray> = useCase.requestModels()

        /** invoke's map step: decodes the response. */
        @JvmStatic
        fun parseModels(useCase: GetModelsUseCase<*>, responseBytes: ByteArray): DiagnosticModels = useCase.parseModels(responseBytes)
    }
}
