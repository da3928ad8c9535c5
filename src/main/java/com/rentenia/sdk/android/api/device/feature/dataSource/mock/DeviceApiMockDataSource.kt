/*
 * Implements DeviceApi from in-memory fields. The name is a plain var that setDeviceName
 * overwrites and getDeviceName reads. The location is held in a BehaviorSubject, so a value pushed
 * by setDeviceLocationState reaches both getDeviceLocationState and the change stream. Earbuds
 * status is always PAIR.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.rentenia.sdk.android.api.device.domain.api.DeviceApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.device.DeviceLocation
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

class DeviceApiMockDataSource @Inject constructor() : DeviceApi {

    private var deviceName = "Mocked Device"
    /**
     * Starts at OUTSIDE, so readers get a value before any set call, because a BehaviorSubject
     * replays its latest item to each subscriber.
     */
    private var deviceLocationState = BehaviorSubject.createDefault<DeviceLocation>(DeviceLocation.OUTSIDE)

    /**
     * The name is captured when this method is called, so a Single obtained before setDeviceName
     * still carries the old name.
     */
    override fun getDeviceName(): C_2<DeviceName> = C_2.just(DeviceName(deviceName))

    override fun observeEarbudsStatus(): p_2<EarbudsStatus> = p_2.just(EarbudsStatus.PAIR)

    override fun getDeviceLocationState(): C_2<DeviceLocation> = deviceLocationState.firstOrError()

    /**
     * The assignment runs only when the returned Completable is subscribed; calling without
     * subscribing leaves the name unchanged.
     */
    override fun setDeviceName(name: String) = Completable.complete().doOnComplete {
        deviceName = name
    }

    // Switching the device on reports it outside, anything else reports it off.
    override fun setDeviceLocationState(state: State) = Completable.complete().doOnComplete {
        deviceLocationState.onNext(if (state == State.ON) DeviceLocation.OUTSIDE else DeviceLocation.OFF)
    }

    /**
     * Subscribers first get the current location, then every later value.
     */
    override fun observeDeviceLocationStateChanges(): p_2<DeviceLocation> {
        return deviceLocationState
    }

}
