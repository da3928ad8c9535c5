/*
 * Dagger component that exposes the Opus-backed IDecoder built from OpusDecoderModule, scoped to
 * ApiScope.
 */
package com.rentenia.sdk.android.utils.decoder.opus.di

import com.rentenia.sdk.android.utils.decoder.IDecoder
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Component

@ApiScope
@Component(
    modules = [
        OpusDecoderModule::class
    ]
)
internal interface OpusDecoderComponent {
    val opusDecoder: IDecoder
}
