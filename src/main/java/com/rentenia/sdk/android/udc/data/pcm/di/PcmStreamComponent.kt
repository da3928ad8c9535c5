/*
 * Assembles a PCM stream provider that delivers raw byte arrays, from four values the caller hands
 * in: schedulers, a Bluetooth device, the RTP stream provider and a decoder. All four are non-null
 * builder inputs, so each must be set before build(), or Dagger's generated builder throws when
 * build() is called.
 */
package com.rentenia.sdk.android.udc.data.pcm.di

import android.bluetooth.BluetoothDevice
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.transport.annotation.PCM
import com.rentenia.sdk.android.transport.annotation.RTP
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.android.utils.decoder.IDecoder
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@Component(modules = [PcmStreamModule::class])
@ApiScope
interface PcmStreamComponent {

    @PCM
    fun getPcmStreamProvider(): IStreamProviderApi<ByteArray>

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun schedulers(
            schedulers: SchedulerProvider
        ): Builder

        @BindsInstance
        fun device(bluetoothDevice: BluetoothDevice): Builder

        @BindsInstance
        fun rtpStreamProvider(
            @RTP provider: IStreamProviderApi<StreamData>
        ): Builder

        @BindsInstance
        fun decoder(
            decoder: IDecoder
        ): Builder

        fun build(): PcmStreamComponent
    }
}
