package com.rentenia.sdk.android.api.diagnostics.domain.usecase

import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single

/**
 * Use case for requesting and parsing task information.
 * Orchestrates the task info diagnostic workflow.
 *
 * @param transport Transport layer for sending/receiving data
 * @param provider Request provider for building requests and parsing responses
 */
class GetTaskInfoUseCase<T>(
    private val transport: ITransport<T>,
    private val provider: IDiagnosticRequestProvider<T>
) {
    /**
     * The 0 is a seed that is ignored. Deferring the request into flatMap means each run of the
     * chain builds and sends its own request.
     */
    operator fun invoke(gender: Gender): Single<TaskInfoReport> {
        return Single.just(0)
            .flatMap { requestTaskInfo(gender) }
            .map { parseTaskInfo(it) }
    }

    /**
     * gender is passed only to the provider to shape the request.
     */
    private fun requestTaskInfo(gender: Gender): Single<ByteArray> {
        val request = provider.getTaskInfoRequest(gender)
        return transport.getDataFromTheDevice(request)
    }

    /**
     * The provider alone decodes the response, so format changes belong there.
     */
    private fun parseTaskInfo(responseBytes: ByteArray): TaskInfoReport {
        return provider.parseTaskInfoResponse(responseBytes)
    }
}
