/*
 * Wraps one target object so it can be passed to RxJava as a Function, Predicate or Consumer, with
 * mode choosing which call each method makes on the target. apply and test switch on mode, while
 * accept ignores it. All six ValueFunction aliases name the same type, so those casts differ only
 * in name.
 */
package app.connection

import io.reactivex.rxjava3.functions.Consumer as Receiver
import app.dispatch.ActionCallback
import app.connection.ValueFunction as ActionLambda
import app.dispatch.LambdaFunction
import app.connection.ValueFunction as MemoryMapper
import app.dispatch.ShortcutActionFunction
import app.connection.ValueFunction as GaiaLambda
import app.connection.ValueFunction as HeadsetLambda
import androidx.media3.common.MediaItem
import app.connection.ValueFunction as ModelsLambda
import app.connection.ValueFunction as PairingLambda
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaDeviceProvider
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetBootCountUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetMemoryInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetModelsUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetPoolInfoUseCase
import com.google.common.collect.ImmutableList
import io.reactivex.rxjava3.functions.Predicate as Condition
import io.reactivex.rxjava3.functions.Function as Mapper

// Adapts the wrapped target to a mapper, condition or receiver depending on the mode
class DelegatingFunction(val target: Any?, val mode: Int) : Mapper<Any, Any>, Condition<Any>, Receiver<Any> {
    /**
     * Appends to an ImmutableList.Builder of MediaItem whatever the mode, so an instance used as a
     * Consumer must wrap such a builder.
     */
    override fun accept(value: Any) {
        (target as ImmutableList.Builder<MediaItem>).add(value as MediaItem)
    }

    /**
     * requireNotNull turns a null result into IllegalArgumentException, since RxJava mappers may
     * not return null. Modes 2, 3, 6, 7, 8 and 14 make the same call. Modes 10, 11, 17 and 22, and
     * any number below 0 or above 28, fall through to the final branch.
     */
    override fun apply(value: Any): Any = requireNotNull(when (mode) {
        0 -> (target as ConnectionLambda).invoke(value)
        1 -> (target as LambdaFunction).invoke(value)
        2 -> (target as ConnectionFlow).invoke(value)
        3 -> (target as ConnectionFlow).invoke(value)
        4 -> (target as ConnectionCheck).invoke(value)
        5 -> (target as PairingLambda).invoke(value)
        6 -> (target as ConnectionFlow).invoke(value)
        7 -> (target as ConnectionFlow).invoke(value)
        8 -> (target as ConnectionFlow).invoke(value)
        9 -> (target as ConnectionMonitor).invoke(value)
        12 -> (target as ActionCallback).invoke(value)
        13 -> (target as ConnectionMonitor).invoke(value)
        14 -> (target as ConnectionFlow).invoke(value)
        // Modes 15, 16 and 23 to 28 hand the target and value to static helpers instead of
        // invoking the target directly, and so does the final branch.
        15 -> GaiaDeviceProvider.applyDeviceMapper(target as GaiaLambda, value)
        16 -> GaiaDeviceProvider.applyFlowMapper(target as ConnectionFlow, value)
        18 -> (target as ActionLambda).invoke(value)
        19 -> (target as HeadsetLambda).invoke(value)
        20 -> (target as ActionCallback).invoke(value)
        21 -> (target as HeadsetLambda).invoke(value)
        23 -> GetBootCountUseCase.applyActionMapping(target as ActionLambda, value)
        24 -> GetBootCountUseCase.applyCheckMapping(target as ConnectionCheck, value)
        25 -> GetMemoryInfoUseCase.applyMemoryMapping(target as MemoryMapper, value)
        26 -> GetMemoryInfoUseCase.applyActionMapping(target as ActionLambda, value)
        27 -> GetModelsUseCase.applyModelMapping(target as ModelsLambda, value)
        28 -> GetModelsUseCase.applyModelListMapping(target as ModelsLambda, value)
        else -> GetPoolInfoUseCase.applyActionMapping(target as ActionLambda, value)
    })

    /**
     * Only mode 10 uses a ConnectionFlow. Every other mode treats the target as a
     * ShortcutActionFunction, and a non-Boolean result throws ClassCastException.
     */
    override fun test(value: Any): Boolean = when (mode) {
        10 -> (target as ConnectionFlow).invoke(value) as Boolean
        else -> (target as ShortcutActionFunction).invoke(value) as Boolean
    }
}
