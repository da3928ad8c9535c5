/*
 * Builds the audio facade as the DI modules do: ANC and transparency are backed by RPC request
 * providers over a transport to an RPC headset, and every other audio domain is unavailable. The
 * tests check ANC and transparency switching and the unavailable path. JUnit creates headset and
 * transport once per test instance, and every facade that test builds shares them, so all their
 * requests land on the same headset. The file-level Suppress lets the test reach internal module
 * and data-source classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.audio.feature

import com.rentenia.sdk.android.api.audio.data.anc.AncRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.AncRpcRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparency.TransparencyRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.TransparencyRpcRequestProvider
import com.rentenia.sdk.android.api.audio.feature.di.AudioApiModule
import com.rentenia.sdk.android.api.audio.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.audio.feature.domain.anc.AncApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.hearingChange.HearingChangeApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.outputMode.AudioOutputModeApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.transparency.TransparencyApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset.TransparencyPresetApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.domain.volumeControl.VolumeControlApiUnavailable
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.external.AudioApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureServiceType.BOS_RPC
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.deviceConfig
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class AudioApiFacadeTest {
    private val headset = rpcHeadset()
    private val transport = rpcTransport(headset)

    /** ANC the way DataSourceModule / AudioDataProviderModule build it for an RPC feature; the rest unavailable. */
    private fun facade(config: DeviceConfig): AudioApi {
        // Every dependency is wrapped in dagger.Lazy and the module picks one by the config's ANC
        // feature; a config without ANC ends in the unavailable source, as the second test shows.
        val anc = DataSourceModule().provideAncDataSource(config, Lazy { AncApiUnavailable() },
            Lazy { AncRequestDataProvider(transport, AncRpcRequestProvider()) }, Lazy { StateMapper() }, Lazy { DomainStateMapper() }, Lazy { MockDevice() })
        // Transparency is built the same way, but here the mappers are passed as DomainStateMapper
        // then StateMapper, the reverse of ANC's order.
        val transparency = DataSourceModule().provideTransparencyDataSource(config, Lazy { TransparencyApiUnavailable() },
            Lazy { TransparencyRequestDataProvider(transport, TransparencyRpcRequestProvider(), null) }, Lazy { DomainStateMapper() }, Lazy { StateMapper() }, Lazy { MockDevice() })
        // Only anc and transparency are live; the other arguments are unavailable sources, nulls,
        // an Observable of an empty list and the config.
        return AudioApiModule().provideAudio(HearingChangeApiUnavailable(), anc, AncFilterApiUnavailable(), AncGainApiUnavailable(),
            VolumeControlApiUnavailable(), transparency, TransparencyGainApiUnavailable(), TransparencyPresetApiUnavailable(),
            AudioOutputModeApiUnavailable(), TrampolineSchedulers, null, null, Observable.just(emptyList()), null, config)
    }

    @Test
    fun switchesAncAndTransparencyOnAnRpcHeadset() {
        // deviceConfig pairs each FeatureType with its service type; both features here go over
        // BOS_RPC.
        val audio = facade(deviceConfig(FeatureType.ANC to BOS_RPC, FeatureType.TRANSPARENCY to BOS_RPC))
        audio.setANCState(State.ON).blockingAwait()
        assertEquals(State.ON, audio.ANCState.blockingGet())
        audio.setTransparencyState(State.ON).blockingAwait() // the headset leaves ANC for transparency
        // ANC now reads OFF, so the facade reports the headset's current mode rather than the last
        // value it set.
        assertEquals(State.OFF, audio.ANCState.blockingGet())
        val transparency = audio.transparency.blockingGet() // no gain source: reported with zero gain
        assertEquals(State.ON to 0.0, transparency.state to transparency.gain.value)
    }

    @Test
    fun offWhenAlreadyOffSendsNothingAndMissingAncIsUnavailable() {
        // ANC starts OFF on this headset, so asking for OFF writes nothing.
        facade(deviceConfig(FeatureType.ANC to BOS_RPC)).setANCState(State.OFF).blockingAwait()
        // written is keyed by RPC method name; a null entry means no request reached
        // mode_configure.
        assertTrue(headset.written["bos.hearing.hearing/mode_configure"] == null)
        // With no features the module picks the unavailable ANC source, and reading from it fails
        // with MsdkServiceUnavailableException without contacting the headset.
        facade(deviceConfig()).ANCState.test().assertError(MsdkServiceUnavailableException::class.java)
    }
}
