/*
 * Root graph of the data chain, which exposes a single DataChainApi. Its three modules pick the
 * implementation from the feature, and they build the RPC controller plus the RTP and PCM
 * providers from the supplied transport component and schedulers.
 */
package com.rentenia.sdk.android.udc.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        DataChainModule::class,
        DataChainControllerModule::class,
        DataChainProviderModule::class
    ]
)
@ApiScope
interface DataChainComponent {
    val dataStreamApi: DataChainApi

    @Component.Builder
    interface Builder {
        /**
         * Null is accepted here. DataChainModule treats a null feature as neither RPC nor mock,
         * and returns the unavailable implementation.
         */
        @BindsInstance
        fun feature(dataChainFeature: Feature?): Builder

        @BindsInstance
        fun schedulers(
            schedulers: SchedulerProvider
        ): Builder

        @BindsInstance
        fun transportComponent(
            transportComponent: TransportComponent
        ): Builder

        fun build(): DataChainComponent
    }
}
