package calrelix

import com.rentenia.sdk.android.exceptions.api.OperationCancelException
import io.reactivex.rxjava3.core.CompletableEmitter
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a suspending [block] and reports its completion or failure to [callback].
 *
 * A cancellation is reported as [OperationCancelException] unless [cancelled] is set.
 */
class BlockCallbackRunner(
    private val block: suspend () -> Unit,
    private val callback: CompletableEmitter,
    private val cancelled: AtomicBoolean
) {
    suspend fun runBlock() {
        try {
            block()
            callback.onComplete()
        } catch (e: CancellationException) {
            // A set flag means the subscriber disposed, so no error is reported to it.
            if (!cancelled.get()) {
                callback.onError(OperationCancelException())
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
