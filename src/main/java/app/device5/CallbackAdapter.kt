package app.device5

import android.util.Log
import com.rentenia.sdk.android.api.audio.data.common.LorvevelHearingDataProvider
import com.rentenia.sdk.android.calibration.impl.usecase.GetCalibrationUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.ObserveCalibrationStateUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.ResetCalibrationUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.SetCalibrationUseCase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.CountDownLatch

/**
 * Shared callback implementation; [type] selects which callback the wrapped [target] backs.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(private val target: Any, private val type: Int) :
        Function<Any, Any>, Predicate<Any>, Continuation<Any?, Any?>, SingleOnSubscribe<Any> {

    /**
     * Type 20 handles a Crashlytics report task. Every other type treats target as a
     * CountDownLatch and counts it down whatever the task outcome.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            20 -> {
                if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    val logger = Logger.getLogger()
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile = report.reportFile
                    // The result stays true even when the file cannot be deleted; that failure is
                    // only logged.
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: " + reportFile.path)
                    } else {
                        logger.w("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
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
     * The type picks the helper. Types 1, 2, 4, 5, 8 and 10 call target directly. Any type not
     * listed, including 20, goes to applyHandler rather than being rejected.
     */
    override fun apply(o: Any): Any {
        return when (type) {
            1, 2, 4, 5, 8, 10 -> (target as (Any) -> Any).invoke(o)
            // Every branch casts target to a one-argument function, so a target of another kind
            // fails with ClassCastException here.
            11 -> GetCalibrationUseCase.applyMapping(target as (Any) -> Any, o)
            12 -> GetCalibrationUseCase.applyTransform(target as (Any) -> Any, o)
            13 -> ObserveCalibrationStateUseCase.applyMapping(target as (Any) -> Any, o)
            15 -> ObserveCalibrationStateUseCase.applyTransform(target as (Any) -> Any, o)
            16 -> ResetCalibrationUseCase.applyMapping(target as (Any) -> Any, o)
            17 -> ResetCalibrationUseCase.applyTransform(target as (Any) -> Any, o)
            18 -> SetCalibrationUseCase.applyMapping(target as (Any) -> Any, o)
            19 -> SetCalibrationUseCase.applyTransform(target as (Any) -> Any, o)
            22 -> LorvevelHearingDataProvider.applyTransform(target as (Any) -> Any, o)
            23 -> LorvevelHearingDataProvider.applyMapping(target as (Any) -> Any, o)
            24 -> LorvevelHearingDataProvider.applyConversion(target as (Any) -> Any, o)
            25 -> LorvevelHearingDataProvider.applyProjection(target as (Any) -> Any, o)
            26 -> LorvevelHearingDataProvider.applySelector(target as (Any) -> Any, o)
            27 -> LorvevelHearingDataProvider.applyAdapter(target as (Any) -> Any, o)
            else -> LorvevelHearingDataProvider.applyHandler(target as (Any) -> Any, o)
        }
    }

    /**
     * The type is ignored here. Target must be an LorvevelHearingDataProvider, or the cast throws
     * before the emitter is used.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        LorvevelHearingDataProvider.subscribeEmitter(target as LorvevelHearingDataProvider, emitter)
    }

    /**
     * Types 0, 3, 6, 7 and 9 invoke target directly. Every other type is routed through
     * applyFilter.
     */
    override fun test(o: Any): Boolean {
        return when (type) {
            0, 3, 6, 7, 9 -> (target as (Any) -> Boolean).invoke(o)
            else -> ObserveCalibrationStateUseCase.applyFilter(target as (Any) -> Boolean, o)
        }
    }
}
