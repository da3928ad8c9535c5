/*
 * Provides the RTP and PCM stream providers by building child components from the transport
 * component's RTP client and device. The PCM provider is layered on top of the @RTP provider. Both
 * are @ApiScope, so each is built at most once per DataChainComponent, and the PCM side receives
 * the same RTP instance the rest of the graph sees.
 */
package com.rentenia.sdk.android.udc.di

import com.rentenia.sdk.android.transport.di.device
import com.rentenia.sdk.android.transport.di.rtpClient
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.transport.annotation.PCM
import com.rentenia.sdk.android.transport.annotation.RTP
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.android.udc.data.pcm.di.DaggerPcmStreamComponent
import com.rentenia.sdk.android.udc.data.rtp.di.DaggerRtpStreamComponent
import com.rentenia.sdk.android.utils.decoder.opus.di.DaggerOpusDecoderComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
class DataChainProviderModule {
    @ApiScope
    @Provides
    @RTP
    fun providerRtpStreamProvider(
        schedulers: SchedulerProvider,
        transportComponent: TransportComponent
    ): IStreamProviderApi<StreamData> {
        return DaggerRtpStreamComponent
            .builder()
            .schedulers(schedulers)
            .rtpClient(transportComponent.rtpClient)
            .build()
            .rtpStreamProvider
    }

    @ApiScope
    @Provides
    @PCM
    fun providePcmStreamProvider(
        @RTP rtpStreamProvider: IStreamProviderApi<StreamData>,
        transportComponent: TransportComponent,
        schedulers: SchedulerProvider
    ): IStreamProviderApi<ByteArray> {
        // A fresh Opus decoder component is built on each call of this method. Because the method
        // is scoped, that happens once per DataChainComponent. The builder calls can go in any
        // order, but all four must be made before build().
        return DaggerPcmStreamComponent
            .builder()
            .rtpStreamProvider(rtpStreamProvider)
            .decoder(DaggerOpusDecoderComponent.builder().build().opusDecoder)
            .device(transportComponent.device)
            .schedulers(schedulers)
            .build()
            .getPcmStreamProvider()
    }
}
