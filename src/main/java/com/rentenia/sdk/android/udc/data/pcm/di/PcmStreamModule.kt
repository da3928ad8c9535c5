/*
 * Binds PcmStreamProviderApi as the @PCM byte-array provider, and @ApiScope keeps one instance per
 * component, so repeated getPcmStreamProvider() calls return the same object.
 */
package com.rentenia.sdk.android.udc.data.pcm.di

import com.rentenia.sdk.android.transport.annotation.PCM
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.android.udc.data.pcm.PcmStreamProviderApi
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal interface PcmStreamModule {

    @Binds
    @ApiScope
    @PCM
    fun bindPcmStreamProvider(provider: PcmStreamProviderApi): IStreamProviderApi<ByteArray>
}
