/*
 * Adapts a device data provider to the public DeviceApi, translating between domain entities and
 * SDK model types with four injected mappers. Reads and streams convert each provider value to its
 * model form as it is emitted. Writes map the outgoing state to its domain form or pass the name
 * through untouched. The location change stream has an error step that turns a "Broken pipe"
 * IOException into silent completion, while every other error still reaches subscribers. The
 * companion holds static single-call helpers that apply a given function or test to one value.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource

import com.rentenia.sdk.android.api.device.domain.api.DeviceApi
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.State as DomainState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.device.DeviceLocation as ModelDeviceLocation
import com.rentenia.sdk.android.api.model.device.DeviceName as ModelDeviceName
import com.rentenia.sdk.android.api.model.device.EarbudsStatus as ModelEarbudsStatus
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException

class DeviceDataSource constructor(
        private val dataProvider: IDeviceDataProvider,
        private val deviceNameMapper: Mapper<DeviceName, ModelDeviceName>,
        private val domainStateMapper: Mapper<State, DomainState>,
        private val deviceLocationMapper: Mapper<DeviceLocation, ModelDeviceLocation>,
        private val earbudsStatusMapper: Mapper<EarbudsStatus, ModelEarbudsStatus>,
) : DeviceApi {

    @Throws(MsdkException::class)
    override fun getDeviceLocationState(): Single<ModelDeviceLocation> {
        return dataProvider.getDeviceLocationState()
                .map(deviceLocationMapper::map)
    }

    @Throws(MsdkException::class)
    override fun getDeviceName(): Single<ModelDeviceName> {
        return dataProvider.getDeviceName().map(deviceNameMapper::map)
    }

    override fun observeDeviceLocationStateChanges(): Observable<ModelDeviceLocation> {
        return dataProvider.observeDeviceLocationStateChanges()
                .map { deviceLocationMapper.map(it) }
                .onErrorResumeNext { error ->
                    // A broken pipe ends the stream without emitting instead of failing it
                    if (error is IOException && error.message == "Broken pipe")
                        // UNDEFINED only fixes the element type. filter { false } drops it, so
                        // subscribers get onComplete with no items. The message match is exact, so
                        // an IOException with a null or differently worded message still fails the
                        // stream.
                        Observable.just(ModelDeviceLocation.UNDEFINED).filter { false }
                    else
                        Observable.error(error)
                }
    }

    override fun observeEarbudsStatus(): Observable<ModelEarbudsStatus> {
        return dataProvider.observeEarbudsStatus()
                .map(earbudsStatusMapper::map)
    }

    @Throws(MsdkException::class)
    override fun setDeviceLocationState(state: State): Completable {
        // The state is mapped when this method is called, not on subscription, so a mapper failure
        // throws here instead of arriving through the Completable.
        return dataProvider.setDeviceLocationState(domainStateMapper.map(state))
    }

    @Throws(MsdkException::class)
    override fun setDeviceName(name: String): Completable {
        return dataProvider.setDeviceName(name)
    }


    companion object {
        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `observeDeviceInfo$lambda$4`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Same pass-through as the helper above: returns fn's result for value, null included.
         */
        @JvmStatic
        fun `observeDeviceInfo$lambda$9`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** RpcDeviceDataMapper's Rx filter: the wrapped test. */
        @JvmStatic
        fun `observeDeviceInfo$lambda$1`(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean

        @JvmStatic
        fun alwaysFalse(location: ModelDeviceLocation): Boolean = false

        /** observeDeviceLocationStateChanges' error step: a broken pipe ends the stream empty. */
        @JvmStatic
        fun recoverFromBrokenPipe(error: Throwable): Observable<ModelDeviceLocation> =
            if (error is IOException && error.message == "Broken pipe")
                Observable.just(ModelDeviceLocation.UNDEFINED).filter { false }
            else
                Observable.error(error)
    }
}
