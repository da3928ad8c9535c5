/*
 * Dagger component that assembles the transport layer for the one BluetoothDevice bound in its
 * Builder, using the four listed modules and the instances handed to the Builder. Qualifier
 * annotations separate bindings of the same type. There are three ITransport<ByteArray> bindings
 * (AT, SIMPLEBYTES, RACE) and two ITransport<GeneratedMessageLite> bindings (RPC, RPCGAIA). The
 * ApiScope bindings behind these getters are created once per built component, so repeated calls
 * return the same object.
 */
package com.rentenia.sdk.android.transport.di

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.rtp.RtpClient
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.transport.annotation.RTP
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.SchedulersModule
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named

@ApiScope
@Component(
    modules = [
        TransportModule::class,
        TransportRequestorModule::class,
        SchedulersModule::class,
        RequestorModule::class
    ]
)
interface TransportComponent {

    @AT
    fun getAtTransport(): ITransport<ByteArray>

    @AT
    fun getAtAudioRequestor(): IAudioStreamingRequestor

    @SIMPLEBYTES
    fun getSimpleByteArrayTransport(): ITransport<ByteArray>

    @RPC
    fun getRpcTransport(): ITransport<GeneratedMessageLite<*, *>>

    @RPCGAIA
    fun getRpcGaiaTransport(): ITransport<GeneratedMessageLite<*, *>>

    @RTP
    fun getRtpClient(): RtpClient

    @RACE
    fun getRaceTransport(): ITransport<ByteArray>

    /**
     * Unqualified; returns the BluetoothDevice instance given to Builder.device.
     */
    fun getDevice(): BluetoothDevice

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun dataService(@Named(TransportModule.DATA) dataService: ConnectionService?): Builder

        @BindsInstance
        fun audioService(@Named(TransportModule.AUDIO) audioService: ConnectionService?): Builder

        @BindsInstance
        fun fotaService(@Named(TransportModule.FOTA) fotaService: ConnectionService?): Builder

        @BindsInstance
        fun device(bluetoothDevice: BluetoothDevice): Builder

        @BindsInstance
        fun config(config: DeviceConfig): Builder

        /**
         * Bound as a plain instance rather than a component dependency. TransportModule reads it
         * to build the Gaia component and the RACE transport.
         */
        @BindsInstance
        fun vendorComponent(vendorComponent: VendorComponent): Builder

        fun build(): TransportComponent
    }
}
