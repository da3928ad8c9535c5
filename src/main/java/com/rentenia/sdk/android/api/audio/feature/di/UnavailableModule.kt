/*
 * Binds each of the nine audio feature API interfaces to a stand-by implementation, every binding
 * tagged with the UNAVAILABLE qualifier. The qualifier keeps these bindings apart from any
 * unqualified binding of the same interface, so a consumer gets one only by asking for
 * UNAVAILABLE. AncApiUnavailable, for example, answers every call with an error instead of
 * touching a device. Each binding is scoped to ApiScope, so the API's component reuses one
 * instance.
 */
package com.rentenia.sdk.android.api.audio.feature.di

import com.rentenia.sdk.android.api.audio.feature.api.AncApi
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi
import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi
import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi
import com.rentenia.sdk.android.api.audio.feature.domain.anc.AncApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.hearingChange.HearingChangeApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.outputMode.AudioOutputModeApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.transparency.TransparencyApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset.TransparencyPresetApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.volumeControl.VolumeControlApiUnavailable
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

@Module
internal abstract class UnavailableModule {

    /**
     * The ANC variant injected here fails both getANCState and setANCState with
     * MsdkServiceUnavailableException.
     */
    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindAncApi(api: AncApiUnavailable): AncApi

    /**
     * The ANC filter and ANC gain bindings follow the same pattern, each pairing an interface with
     * its Unavailable class of matching name.
     */
    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindAncFilterApi(api: AncFilterApiUnavailable): AncFilterApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindAncGainApi(api: AncGainApiUnavailable): AncGainApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindAudioOutputModeApi(api: AudioOutputModeApiUnavailable): AudioOutputModeApi

    /**
     * The hearing-change binding is tagged like the others, so an unqualified HearingChangeApi
     * request does not resolve to it.
     */
    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindHearingChangeApi(api: HearingChangeApiUnavailable): HearingChangeApi

    /**
     * The transparency, transparency gain and transparency preset bindings have the same shape,
     * one per interface.
     */
    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindTransparencyApi(api: TransparencyApiUnavailable): TransparencyApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindTransparencyGainApi(api: TransparencyGainApiUnavailable): TransparencyGainApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindTransparencyPresetApi(api: TransparencyPresetApiUnavailable): TransparencyPresetApi

    /**
     * This is the last binding, covering volume control.
     */
    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindVolumeControlApi(api: VolumeControlApiUnavailable): VolumeControlApi
}
