/*
 * Submits a completed test by first restoring the processing controller and then handing off to
 * the presenter's submit handler. Any failure along the way, including a failed restore, is logged
 * and turned into a status-code text and a tracked error event, and the function returns a failure
 * result instead of throwing.
 */
package app.testcompleted

import app.analytics.ErrorPropertyMapper
import app.coroutines2.RestoreFailure
import app.events.DashboardViewModel2
import app.events.EventMapBuilder
import app.processing.RestoreRequest
import app.store2.Logger2
import app.util.MapUtils
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.ServerError
import io.mimi.sdk.core.model.tests.DallaLin
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun submitTestContinuation(
    owner: TestCompletedPresenter,
    test: DallaLin
): SubmitResult {
    return try {
        val frag = (owner.ownerLazy.value).controller
        // A null controller skips the restore and goes straight to submission.
        val output = frag?.restore(RestoreRequest(21))

        if (output is RestoreFailure) {
            throw IllegalStateException("Failed to restore Mimi processing before submitting test")
        }

        owner.handleSubmitResponse(test)
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine never becomes a failure result.
        if (e is CancellationException) throw e
        Logger2.log(owner.log.tag, 3, e, null)
        // Only the server-error exception types supply a status code; any other exception, such as
        // an IOException, records "-1".
        val statusCode = when (e) {
            is MimiCoreException.OAuth2Response -> e.statusCode
            is MimiCoreException.MimiErrorResponse ->
                (e.errorDetails.value ?: ServerError(e.statusCode, "ServerError", "ServerError is null")).statusCode
            is MimiCoreException.ServerResponse -> e.statusCode
            else -> -1
        }
        owner.errorCodesText = statusCode.toString()
        val analytics = owner.issueAnalytics
        val properties = ErrorPropertyMapper.withError(
            MapUtils.namespaced(
                "io.mimi.sdk.testflow",
                EventMapBuilder.merge(mapOf("allows_retry" to true), analytics.properties)
            ),
            e
        )
        analytics.tracker.track(DashboardViewModel2(properties), null)
        // IOException maps to NETWORK_FAILURE, and every other exception to FAILURE.
        when (e) {
            is IOException -> SubmitResult.NETWORK_FAILURE
            else -> SubmitResult.FAILURE
        }
    }
}
