package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.CallState
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.device.DeviceLocation
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.api.model.tws.TwsMode
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Multipoint is switched by two argument-free calls and read back through multipointState.
 */
interface DeviceApi {
    val deviceInfo: C_2<DeviceInfo>
    val deviceName: C_2<DeviceName>
    fun setDeviceName(deviceName: String): b_2

    /**
     * Retrieves the `twsState` property.
     *
     * @deprecated API to be removed in the next major mSDK version.
     */
    @get:Throws(MsdkException::class)
    @Deprecated("API to be removed in next major mSDK version")
    val twsState: C_2<TwsMode>

    /**
     * Enables multipoint functionality for the device asynchronously.
     *
     * @return The asynchronous operation.
     */
    fun enableMultipoint(): b_2

    /**
     * Disables multipoint functionality for the device.
     *
     * @return The asynchronous operation.
     */
    fun disableMultipoint(): b_2

    /**
     * Observes changes in the call state asynchronously.
     *
     * @return A stream that emits the `CallState` updates.
     */
    fun observeCallState(): p_2<CallState>

    /**
     * Retrieves the current multipoint state.
     *
     * @return The current multipoint state.
     */
    val multipointState: C_2<State>

    /**
     * Observes the battery status asynchronously.
     *
     * @param interval The interval at which the battery status should be updated.
     * @return A stream that emits BatteryStatus objects.
     */
    fun observeBatteryStatus(interval: Long): p_2<BatteryStatus>

    /**
     * One-off read. observeBatteryStatus is the variant that takes an update interval.
     */
    val batteryStatus : C_2<BatteryStatus>

    /**
     * Retrieves the device ID asynchronously.
     *
     * @return The device ID as a String.
     */
    val deviceID: C_2<String>

    /**
     * List form that sits alongside the single deviceID value.
     */
    val deviceIDList: C_2<List<DeviceID>>

    /**
     * Observes earbuds status changes asynchronously.
     *
     * @return A stream that emits EarbudsStatus objects.
     */
    @Deprecated("API to be removed in next major mSDK version")
    fun observeEarbudsStatus(): p_2<EarbudsStatus>

    /**
     * Reading the location state may throw MsdkException.
     */
    @get:Throws(MsdkException::class)
    val deviceLocationState: C_2<DeviceLocation>

    /**
     * Setting the location state may also throw MsdkException, while the observer below declares
     * no exception.
     */
    @Throws(MsdkException::class)
    fun setDeviceLocationState(state: State): b_2
    fun observeDeviceLocationStateChanges(): p_2<DeviceLocation>
}
