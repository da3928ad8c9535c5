/*
 * Dagger module that builds the single AudioApi for the API scope. It gathers the per-feature API
 * interfaces, the scheduler provider, two filter attributes, the plugin stream, an optional
 * coroutine scope and the device config. It passes them all to AudioApiFacade, so the facade is
 * the one object that ties these feature interfaces together.
 */
package com.rentenia.sdk.android.api.audio.feature.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.audio.feature.AudioApiFacade
import com.rentenia.sdk.android.api.audio.feature.api.AncApi
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi
import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi
import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi
import com.rentenia.sdk.android.api.external.AudioApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import dagger.Module
import dagger.Provides
import javax.inject.Named
import io.reactivex.rxjava3.core.Observable as p_2

@Module
internal class AudioApiModule {

    @ApiScope
    @Provides
    fun provideAudio(
        hearingChangeApi: HearingChangeApi,
        ancApi: AncApi,
        ancFilterApi: AncFilterApi,
        ancGainApi: AncGainApi,
        volumeControlApi: VolumeControlApi,
        transparencyApi: TransparencyApi,
        transparencyGainApi: TransparencyGainApi,
        transparencyPresetApi: TransparencyPresetApi,
        audioOutputModeApi: AudioOutputModeApi,
        schedulerProvider: SchedulerProvider,
        @Named("transparency") transparencyAttribute: FilterIdAttribute?,
        @Named("anc") ancAttribute: FilterIdAttribute?,
        pluginsObservable: p_2<List<CorePlugin>>,
        rxScope: CoroutineRxScope?,
        deviceConfig: DeviceConfig
    ): AudioApi {
        // Arguments are positional and their order differs from the parameter list:
        // hearingChangeApi goes fourth, after the three ANC APIs. Any reordering must match the
        // facade constructor, or same-typed values such as the two attributes could be swapped
        // without a compile error.
        return AudioApiFacade(
            ancApi,
            ancFilterApi,
            ancGainApi,
            hearingChangeApi,
            volumeControlApi,
            transparencyApi,
            transparencyGainApi,
            transparencyPresetApi,
            audioOutputModeApi,
            schedulerProvider,
            transparencyAttribute,
            ancAttribute,
            pluginsObservable,
            rxScope,
            deviceConfig
        )
    }

}
