/*
 * Dagger component for the custom command API. Its builder takes a scheduler provider, the
 * transport component and an optional Feature. The listed modules turn these into the
 * RESULT-qualified CustomCommandApi, which may be null.
 */
package com.rentenia.sdk.android.api.customCommand.feature.di

import com.rentenia.sdk.android.api.customCommand.data.di.DataProviderModule
import com.rentenia.sdk.android.api.customCommand.data.di.DecoderModule
import com.rentenia.sdk.android.api.customCommand.data.di.EncoderModule
import com.rentenia.sdk.android.api.customCommand.data.di.GsonModule
import com.rentenia.sdk.android.api.internal.CustomCommandApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.di.scope.ApiScope
import app.scheduling2.SchedulerProvider
import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component(
        modules = [CustomCommandApiModule::class,
            DataSourceModule::class,
            TransportModule::class,
            MapperModule::class,
            DataProviderModule::class,
            DecoderModule::class,
            EncoderModule::class,
            GsonModule::class])
internal interface CustomCommandComponent {

    /**
     * Null when the Feature given to the builder was null, so callers must check it before use.
     */
    @get:RESULT
    val customCommandApi: CustomCommandApi?

    @Component.Builder
    interface Builder {

        fun build(): CustomCommandComponent

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        // Accepts null, which leaves customCommandApi null and makes any request for the RPC
        // transport throw.
        @BindsInstance
        fun customCommandApiFeature(customCommandFeature: Feature?): Builder

    }

}
