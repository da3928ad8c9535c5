/*
 * Supplies the Dagger bindings for voice audio streaming in the API scope: an audio streaming
 * requestor taken from the transport component, an Opus decoder, a WuQi SPP package parser, and
 * three IVoiceStreamingProvider variants told apart by the SIMPLEBYTES and WUQI qualifiers and the
 * name data_chain. The SIMPLEBYTES and WUQI providers share the same scoped requestor and decoder.
 * The WUQI provider also takes the parser. The data_chain provider uses neither and is built from
 * the data chain API and schedulers.
 */
package com.rentenia.sdk.android.api.voice.data.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.voice.data.streaming.DataChainVoiceStreamingProvider
import com.rentenia.sdk.android.api.voice.data.streaming.GenericVoiceStreamingProvider
import com.rentenia.sdk.android.api.voice.data.streaming.wuqi.WuQiSppPackageParser
import com.rentenia.sdk.android.api.voice.data.streaming.wuqi.WuQiVoiceStreamingProvider
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.transport.annotation.WUQI
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.transport.di.atAudioRequestor
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor
import com.rentenia.sdk.android.utils.decoder.IDecoder
import com.rentenia.sdk.android.utils.decoder.opus.di.DaggerOpusDecoderComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class AudioStreamingModule {

    @ApiScope
    @Provides
    fun provideRequestor(transportComponent: TransportComponent): IAudioStreamingRequestor {
        return transportComponent.atAudioRequestor
    }

    @ApiScope
    @Provides
    fun providerOpusDecoder(): IDecoder = DaggerOpusDecoderComponent.builder().build().opusDecoder

    @ApiScope
    @Provides
    @SIMPLEBYTES
    fun provideSimpleStreamingProvider(
        audioRequestor: IAudioStreamingRequestor,
        decoder: IDecoder
    ): IVoiceStreamingProvider = GenericVoiceStreamingProvider(audioRequestor, decoder)

    /**
     * Because it is scoped, the WuQi provider and any other consumer in the same component receive
     * one shared parser instance.
     */
    @ApiScope
    @Provides
    fun provideWuQiSppParser() = WuQiSppPackageParser()

    @ApiScope
    @Provides
    @WUQI
    fun provideStreamingProvider(
        audioRequestor: IAudioStreamingRequestor,
        decoder: IDecoder,
        sppPackageParser: WuQiSppPackageParser,
    ): IVoiceStreamingProvider = WuQiVoiceStreamingProvider(audioRequestor, decoder, sppPackageParser)

    @ApiScope
    @Provides
    @Named("data_chain")
    fun provideDataChainStreamingProvider(
        dataChain: DataChainApi,
        schedulers: SchedulerProvider,
    ): IVoiceStreamingProvider = DataChainVoiceStreamingProvider(dataChain, schedulers)
}
