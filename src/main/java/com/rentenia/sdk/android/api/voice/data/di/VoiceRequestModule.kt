/*
 * Binds the three voice request providers under the AT, RACE and RPC qualifiers, each kept once
 * per API scope. RACE and RPC are plain bindings to injectable implementations. AT needs a
 * companion-object provider because its transport is resolved when it is provided.
 */
package com.rentenia.sdk.android.api.voice.data.di

import com.rentenia.sdk.android.api.voice.data.IVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.data.Transport
import com.rentenia.sdk.android.api.voice.data.lorvevel.RaceVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.data.at.AtVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.data.rpc.RpcVoiceRequestProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class VoiceRequestModule {

    companion object {
        @ApiScope
        @Provides
        @AT
        fun provideAtVoiceRequestProvider(
            mapper: Mapper<String?, Transport>,
            transport: String?
        ): IVoiceRequestProvider<ByteArray> {
            // The injected mapper turns the nullable transport string into a Transport before
            // construction, so a mapper that rejects the string makes this provision fail.
            return AtVoiceRequestProvider(mapper.map(transport))
        }
    }

    @ApiScope
    @Binds
    @RACE
    abstract fun bindRaceVoiceProvider(provider: RaceVoiceRequestProvider): IVoiceRequestProvider<ByteArray>

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcVoiceProvider(provider: RpcVoiceRequestProvider): IVoiceRequestProvider<GeneratedMessageLite<*, *>>
}
