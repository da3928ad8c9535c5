/*
 * Binds RtpDataMapper as the RtpData-to-StreamData mapper and RtpStreamProviderApi as the
 * provider. Both are scoped per component, so every subscription from one component shares one
 * mapper.
 */
package com.rentenia.sdk.android.udc.data.rtp.di

import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.rtp.RtpData
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.android.udc.data.rtp.RtpDataMapper
import com.rentenia.sdk.android.udc.data.rtp.RtpStreamProviderApi
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
interface RtpStreamModule {
    @ApiScope
    @Binds
    fun bindRtpDataMapper(mapper: RtpDataMapper): Mapper<RtpData, StreamData>

    @ApiScope
    @Binds
    fun bindRtpStreamProvider(provider: RtpStreamProviderApi): IStreamProviderApi<StreamData>
}
