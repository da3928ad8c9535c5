package calrelix

import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.OperationCancelException
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a suspending [block] and passes its non-null result or its failure to [resultCallback].
 *
 * A cancellation is reported as [OperationCancelException] unless [cancelled] is set.
 */
class ResultCallbackRunner<T : Any>(
    private val resultCallback: SingleEmitter<T>,
    private val block: suspend () -> T?,
    private val cancelled: AtomicBoolean
) {
    suspend fun runBlock() {
        try {
            // A Single cannot emit null, so a null result is reported as an error.
            val result = block() ?: throw MsdkException("Result cannot be null")
            resultCallback.onSuccess(result)
        } catch (e: CancellationException) {
            // A set flag means the subscriber disposed, so no error is reported to it.
            if (!cancelled.get()) {
                resultCallback.onError(OperationCancelException())
            }
        } catch (e: Exception) {
            resultCallback.onError(e)
        }
    }
}
