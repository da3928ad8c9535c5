/*
 * Dagger bindings for the decoder. One Opus codec is provided per scoped component, and IDecoder
 * requests are bound to the injected Decoder, which receives that codec.
 */
package com.rentenia.sdk.android.utils.decoder.opus.di

import com.rentenia.sdk.android.utils.decoder.IDecoder
import com.rentenia.sdk.android.utils.decoder.opus.Decoder
import com.rentenia.sdk.di.scope.ApiScope
import com.theeasiestway.opus.Opus
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface OpusDecoderModule {
    companion object {
        @ApiScope
        @Provides
        fun providerOpus() = Opus()
    }

    @ApiScope
    @Binds
    fun bindOpusDecoder(
        impl: Decoder
    ): IDecoder
}
