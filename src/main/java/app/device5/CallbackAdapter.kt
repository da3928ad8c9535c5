/*
 * Adapts one target object to RxJava's Function and Predicate and to a Play services Task
 * Continuation, with the integer type fixing the behaviour for the life of the instance. As a
 * continuation, type 20 reads the finished task's Crashlytics report, deletes its file and yields
 * whether enqueueing succeeded. Any other type treats the target as a CountDownLatch and counts it
 * down. As a function or predicate, the target is cast to a one-argument Kotlin function and
 * called with the input.
 */
package app.device5

import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.CountDownLatch

/**
 * Shared callback implementation; [type] selects which callback the wrapped [target] backs.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(private val target: Any, private val type: Int) :
        Function<Any, Any>, Predicate<Any>, Continuation<Any?, Any?> {

    /**
     * The result becomes the continuation's result: true or false for type 20, null for every
     * other type.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            20 -> {
                if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    val logger = Logger.getLogger()
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile = report.reportFile
                    // The file is deleted only after a successful enqueue. A failed delete is just
                    // logged, and the result is still true.
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: " + reportFile.path)
                    } else {
                        logger.w("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    // On failure the report file is kept, the task's exception is logged, and the
                    // result is false.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.exception)
                    false
                }
            }
            else -> {
                (target as CountDownLatch).countDown()
                null
            }
        }
    }

    /**
     * The type picks the helper. Types 1, 2, 4, 5, 8 and 10 call target directly; the others were
     * R8's static bridges of the calibration use cases' and LorvevelHearingDataProvider's lambdas,
     * which only invoke target with o.
     */
    override fun apply(o: Any): Any {
        // Every branch performs the same cast and call, so apply returns whatever the target
        // returns. A target of another type throws ClassCastException.
        return when (type) {
            1, 2, 4, 5, 8, 10 -> (target as (Any) -> Any).invoke(o)
            11 -> (target as (Any) -> Any).invoke(o)
            12 -> (target as (Any) -> Any).invoke(o)
            13 -> (target as (Any) -> Any).invoke(o)
            15 -> (target as (Any) -> Any).invoke(o)
            16 -> (target as (Any) -> Any).invoke(o)
            17 -> (target as (Any) -> Any).invoke(o)
            18 -> (target as (Any) -> Any).invoke(o)
            19 -> (target as (Any) -> Any).invoke(o)
            22 -> (target as (Any) -> Any).invoke(o)
            23 -> (target as (Any) -> Any).invoke(o)
            24 -> (target as (Any) -> Any).invoke(o)
            25 -> (target as (Any) -> Any).invoke(o)
            26 -> (target as (Any) -> Any).invoke(o)
            27 -> (target as (Any) -> Any).invoke(o)
            else -> (target as (Any) -> Any).invoke(o)
        }
    }

    /**
     * Both branches call the target as a Boolean-returning function, whatever the type.
     */
    override fun test(o: Any): Boolean {
        return when (type) {
            0, 3, 6, 7, 9 -> (target as (Any) -> Boolean).invoke(o)
            else -> (target as (Any) -> Boolean).invoke(o)
        }
    }
}
