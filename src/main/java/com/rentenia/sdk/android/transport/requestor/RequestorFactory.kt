package com.rentenia.sdk.android.transport.requestor

import android.bluetooth.BluetoothDevice
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.headset.HeadsetAudioLink
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.transport.requestor.audio.AudioStreamingRequestor
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor

internal object RequestorFactory {
    /**
     * The uuid comes second here, unlike the data requestors, where it comes first.
     * The system property earbuds.headset.rpc puts the headset stand-in's voice-streaming link in its place.
     */
    fun createAtAudioStreamingRequestor(
            bluetoothDevice: BluetoothDevice,
            schedulerProvider: SchedulerProvider,
            service: ConnectionService?
    ): IAudioStreamingRequestor =
            HeadsetAudioLink.requestorFor(bluetoothDevice) ?:
            AudioStreamingRequestor(bluetoothDevice, service?.service, schedulerProvider)

    /**
     * Logs sent bytes as text and cuts responses at the last CR or at a null byte. The system
     * property earbuds.headset.rpc puts the headset stand-in's AT link in its place, as below.
     */
    fun createAtRequestor(
            bluetoothDevice: BluetoothDevice,
            schedulerProvider: SchedulerProvider,
            service: ConnectionService?
    ): IDataRequestor = RpcHeadset.atRequestorFor(bluetoothDevice)
            ?: AtDataRequestor(service?.service, bluetoothDevice, schedulerProvider)


    /**
     * A null service gives a null uuid; the requestor then only logs and never connects. The
     * system property earbuds.headset.rpc, when it names this device's address, puts the headset
     * stand-in (stubs/) in the socket's place.
     */
    fun createRequestor(
            bluetoothDevice: BluetoothDevice,
            schedulerProvider: SchedulerProvider,
            service: ConnectionService?
    ): IDataRequestor = RpcHeadset.requestorFor(bluetoothDevice)
            ?: DataRequestor(service?.service, bluetoothDevice, schedulerProvider)

    /**
     * As createRequestor, for the firmware-update socket: earbuds.headset.rpc puts the headset
     * stand-in's update link in its place.
     */
    fun createFotaRequestor(
            bluetoothDevice: BluetoothDevice,
            schedulerProvider: SchedulerProvider,
            service: ConnectionService?
    ): IDataRequestor = RpcHeadset.fotaRequestorFor(bluetoothDevice)
            ?: DataRequestor(service?.service, bluetoothDevice, schedulerProvider)

}
