/*
 * Wraps one target object and an integer kind so that the pair can be passed wherever a mapper,
 * condition or activity result callback is expected. apply and test pick the target's type by
 * kind, cast the target and forward the parameter. They forward either to the target's invoke or
 * to a static helper on Transport, AtTransport or BaseCharacteristicInternal. onActivityResult
 * ignores kind. The same kind number means different things in apply and test, and kinds not
 * listed fall through to a LambdaDispatcher cast.
 */
package app.rentenia.session

import app.transport.dispatch.TransportAction
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import transport.AtTransportErrorHandler
import transport.AtTransportResultHandler
import app.welnoza.RentaNexDialogFragment
import app.welnoza.ClearStateJob
import app.welnoza.ObserveStateSuspend
import app.adapters.CharacteristicEventHandler
import com.rentenia.sdk.android.api.feature.feature.FeatureCallbackDispatcher
import com.rentenia.sdk.android.devices.interactor.TaskDispatchFunction
import com.rentenia.sdk.android.transport.Transport
import com.rentenia.sdk.android.transport.at.AtTransport
import com.rentenia.sdk.android.transport.ble.characteristics.BaseCharacteristicInternal
import com.rentenia.sdk.android.udc.impl.LambdaDispatcher
import functions.Condition
import functions.Mapper
import kotlinx.coroutines.launch
import voicecontrol.PcmPacketLogger

// Adapts a wrapped function object to the mapper, condition and activity result interfaces, selected by kind.
class DelegatingCallback(private val target: Any, private val kind: Int) :
    Mapper<Any?, Any?>, ActivityResultCallback<Any?>, Condition<Any?> {
    /**
     * Ignores kind, so the target must always be an RentaNexDialogFragment and the result a
     * Boolean. True starts observing state, and false clears it.
     */
    override fun onActivityResult(param: Any?) {
        val flag = param as Boolean
        val host = target as RentaNexDialogFragment
        val m = host.getViewModel()
        // Both jobs run in viewModelScope, so they are cancelled when the view model is cleared.
        if (flag) m.viewModelScope.launch(block = ObserveStateSuspend(m, null))
        else m.viewModelScope.launch(block = ClearStateJob(m, null))
    }

    /**
     * Kinds 18 and 26 need a LambdaDispatcher target, and all other kinds need a
     * CharacteristicEventHandler. For kind 26 the dispatcher's result must be a Boolean, or the
     * cast throws.
     */
    override fun test(param: Any?): Boolean = when (kind) {
        18 -> Transport.testCondition(target as LambdaDispatcher, param)
        26 -> (target as LambdaDispatcher).invoke(param) as Boolean
        28 -> BaseCharacteristicInternal.matchEvent(target as CharacteristicEventHandler, param)
        else -> BaseCharacteristicInternal.matchValue(target as CharacteristicEventHandler, param)
    }

    /**
     * The target is cast only here and not when the callback is built, so a kind paired with the
     * wrong target fails on the first call.
     */
    override fun apply(param: Any?): Any? = when (kind) {
        0, 1 -> (target as ApiRequestMapper).invoke(param)
        2, 5 -> (target as LambdaDispatcher).invoke(param)
        3 -> (target as TaskDispatchFunction).invoke(param)
        // ApiRequestMapper sends its device info chain through kind 14 and its device ID chain
        // through kind 6, and both land here.
        4, 6, 9, 10, 14 -> (target as ApiRequestMapper).invoke(param)
        7 -> (target as FeatureCallbackDispatcher).invoke(param)
        8 -> (target as LambdaDispatcher).invoke(param)
        11, 12 -> (target as LambdaDispatcher).invoke(param)
        13 -> (target as ApiRequestMapper).invoke(param)
        15 -> (target as ApiRequestMapper).invoke(param)
        16 -> (target as LambdaDispatcher).invoke(param)
        // Kinds 19 to 23 hand the target to a static helper instead of calling it directly.
        19 -> Transport.applyTaskFunction(target as TaskDispatchFunction, param)
        20 -> Transport.applyAction(target as TransportAction, param)
        22 -> AtTransport.applyErrorHandler(target as AtTransportErrorHandler, param)
        23 -> AtTransport.applyResultHandler(target as AtTransportResultHandler, param)
        25 -> (target as PcmPacketLogger).invoke(param)
        else -> (target as LambdaDispatcher).invoke(param)
    }
}
