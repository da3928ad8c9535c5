/*
 * Declares the Dagger component that builds the voice graph from the listed modules and hands out
 * the two voice facades. Callers set runtime objects through the Builder and then call build().
 * Each object is bound as an instance that any module in the graph can inject. @ApiScope bindings
 * are then created at most once per built component.
 */
package com.rentenia.sdk.android.api.voice.feature.di

import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.external.VoiceApi
import com.rentenia.sdk.android.api.external.VoiceStreamApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.voice.data.di.AudioStreamingModule
import com.rentenia.sdk.android.api.voice.data.di.VoiceRequestModule
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import app.scheduling2.SchedulerProvider
import calrelix.CoroutineRxScope
import dagger.BindsInstance
import dagger.Component
import io.reactivex.rxjava3.core.Observable
import com.rentenia.sdk.android.api.external.plugin.CorePlugin

@ApiScope
@Component(
    modules = [
        VoiceApiModule::class,
        DataSourceModule::class,
        MapperModule::class,
        DataProviderModule::class,
        VoiceRequestModule::class,
        AudioStreamingModule::class,
    ]
)
interface VoiceComponent {

    val voiceApi: VoiceApi

    val voiceStreamApi: VoiceStreamApi

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun deviceConfig(deviceConfig: DeviceConfig): Builder

        /**
         * Nullable, so a null scope may be bound; it reaches both facades as CoroutineRxScope?.
         */
        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        @BindsInstance
        fun plugins(plugins: Observable<List<CorePlugin>>): Builder

        /**
         * Bound as whole objects for the listed modules to inject; nothing in VoiceApiModule reads
         * them directly.
         */
        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        @BindsInstance
        fun dataChain(dataChainApi: DataChainApi): Builder

        fun build(): VoiceComponent
    }
}
