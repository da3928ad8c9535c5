/*
 * Maps one input to one result by the integer kind fixed at construction, so a single class stands
 * in for several device session lambdas. Kinds 5 and 6 read device info or the device ID from the
 * Api on the owner's scheduler, then pass the value to kinds 7 and 2 by wrapping a new mapper in
 * DelegatingCallback. The default kind reads the device name. Kind 0 keeps owner.sdkReady in step
 * with firmware update progress, kinds 1 and 3 register plugins, and kind 8 turns device IDs into
 * side and ID pairs.
 */
package app.rentenia.session

import app.analytics4.Side2
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.ui.data.lorvevel.MultiTaskCallable
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.rentenia.sdk.android.udc.impl.LambdaDispatcher
import com.jieli.bluetooth.tool.callback.CallbackDispatcher
import completables.CallableCompletable
import completables.DeferredCompletable
import completables.FlatMappedCompletable
import app.logging.Logger2
import singles.MappedSingle
import singles.ScheduledSingle

// Lambda bodies of the device session manager, selected by kind.
class ApiRequestMapper(private val owner: DeviceSessionManager, private val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts param without a check, so a value of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            val progress = param as FotaProgress
            when (progress) {
                FotaProgress.Started -> { owner.sdkReady = true; }
                else -> Unit
            }
            when (progress) {
                // Started sets the flag, and Completed or any Error clears it. Every other
                // progress value leaves the flag as it was.
                FotaProgress.Completed, is FotaProgress.Error -> { owner.sdkReady = false; }
                else -> Unit
            }
            Unit
        }
        1 -> { val interactor = param as DeviceInteractor; owner.registerPlugins(interactor); interactor }
        2 -> { val deviceId = param as String; DeferredCompletable(CallbackDispatcher(11, owner, deviceId), 0) }
        3 -> { val interactor = param as DeviceInteractor; owner.registerPlugins(interactor); interactor }
        4 -> {
            val api = param as Api
            Logger2.instance.debug("Fota | dispose, internalIsActive:${owner.sdkReady}")
            // CommandType2 for the owner is queued to run after the dispose step of the firmware
            // update feature.
            api.getFota().dispose().runAfter(CommandType2(owner, 1))
        }
        5 -> {
            val api = param as Api
            // DelegatingCallback kind 14 calls back into this class, so the fetched device info
            // reaches kind 7 here.
            FlatMappedCompletable(
                4,
                ScheduledSingle(api.getDevice().getDeviceInfo(), owner.schedulerProvider.scheduler(), 1),
                DelegatingCallback(ApiRequestMapper(owner, 7), 14)
            )
        }
        6 -> {
            val api = param as Api
            // Through DelegatingCallback kind 6 the emitted ID reaches kind 2, which casts it to
            // String.
            FlatMappedCompletable(
                4,
                ScheduledSingle(api.getDevice().getDeviceID(), owner.schedulerProvider.scheduler(), 1),
                DelegatingCallback(ApiRequestMapper(owner, 2), 6)
            )
        }
        7 -> {
            val deviceInfo = param as DeviceInfo
            CallableCompletable(MultiTaskCallable(8, owner, deviceInfo), 1)
                .runOn(owner.schedulerProvider.scheduler())
        }
        8 -> {
            val deviceList = param as List<DeviceID>
            // List order is kept, and each Gender maps to the Side2 of the same name, so a LEFT id
            // "a" becomes Pair(Side2.LEFT, "a").
            deviceList.map { id ->
                val side = when (id.getGender()) {
                    Gender.LEFT -> Side2.LEFT
                    Gender.RIGHT -> Side2.RIGHT
                    Gender.OTHER -> Side2.OTHER
                }
                Pair(side, id.getId())
            }
        }
        else -> {
            val api = param as Api
            MappedSingle(
                ScheduledSingle(api.getDevice().getDeviceName(), owner.schedulerProvider.scheduler(), 1),
                DelegatingCallback(LambdaDispatcher(16), 16),
                1
            )
        }
    }
}
