/*
 * Builds the RTP stream provider from caller-supplied schedulers and an RpcClient-free RtpClient,
 * with the mapper and provider wiring taken from RtpStreamModule.
 */
package com.rentenia.sdk.android.udc.data.rtp.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.rtp.RtpClient
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@Component(modules = [RtpStreamModule::class])
@ApiScope
interface RtpStreamComponent {

    val rtpStreamProvider: IStreamProviderApi<StreamData>

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun schedulers(
            schedulers: SchedulerProvider
        ): Builder

        @BindsInstance
        fun rtpClient(
            rtpClient: RtpClient
        ): Builder

        fun build(): RtpStreamComponent
    }
}
