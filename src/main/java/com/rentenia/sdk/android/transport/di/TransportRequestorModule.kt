/*
 * Dagger module that creates the device requestors through RequestorFactory, picking each one's
 * ConnectionService from the @Named bindings of TransportComponent's Builder. The DATA service
 * feeds both the RPC and AT requestors, FOTA feeds the SIMPLEBYTES requestor, and AUDIO feeds the
 * AT audio streaming requestor. The RTP client is built by its own component from the device and
 * schedulers alone. The module also provides the ByteArrayCommandQueue, scoped to one per
 * component.
 */
package com.rentenia.sdk.android.transport.di

import android.bluetooth.BluetoothDevice

import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.rtp.RtpClient
import com.rentenia.sdk.android.rtp.di.DaggerRtpComponent
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RTP
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.transport.bytearray.ByteArrayCommandQueue
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.requestor.RequestorFactory
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Provides
import dagger.Module

import javax.inject.Named

import app.scheduling2.SchedulerProvider

@Module
class TransportRequestorModule {

    @ApiScope
    @Provides
    @RPC
    fun provideRpcRequestor(
        bluetoothDevice: BluetoothDevice,
        schedulerProvider: SchedulerProvider,
        @Named(TransportModule.DATA) service: ConnectionService?
    ): IDataRequestor {
        return RequestorFactory.createRequestor(bluetoothDevice, schedulerProvider, service)
    }

    /**
     * Uses the factory's firmware-update requestor, with the FOTA service.
     */
    @ApiScope
    @Provides
    @SIMPLEBYTES
    fun provideSimpleByteArrayRequestor(
        bluetoothDevice: BluetoothDevice,
        schedulerProvider: SchedulerProvider,
        @Named(TransportModule.FOTA) service: ConnectionService?
    ): IDataRequestor {
        return RequestorFactory.createFotaRequestor(bluetoothDevice, schedulerProvider, service)
    }

    @ApiScope
    @Provides
    @RTP
    fun provideRtpClient(
        bluetoothDevice: BluetoothDevice,
        schedulerProvider: SchedulerProvider
    ): RtpClient {
        return DaggerRtpComponent.builder()
            .device(bluetoothDevice)
            .schedulers(schedulerProvider)
            .build()
            .rtpClient
    }

    @ApiScope
    @Provides
    @AT
    fun provideAtRequestor(
        bluetoothDevice: BluetoothDevice,
        schedulerProvider: SchedulerProvider,
        @Named(TransportModule.DATA) service: ConnectionService?
    ): IDataRequestor {
        return RequestorFactory.createAtRequestor(bluetoothDevice, schedulerProvider, service)
    }

    @ApiScope
    @Provides
    fun provideCommandsQueue(): ByteArrayCommandQueue {
        return ByteArrayCommandQueue()
    }


    @ApiScope
    @Provides
    @AT
    fun provideAtAudioStreamingRequestor(
        bluetoothDevice: BluetoothDevice,
        schedulerProvider: SchedulerProvider,
        @Named(TransportModule.AUDIO) service: ConnectionService?
    ): IAudioStreamingRequestor {
        return RequestorFactory.createAtAudioStreamingRequestor(bluetoothDevice, schedulerProvider, service)
    }
}
