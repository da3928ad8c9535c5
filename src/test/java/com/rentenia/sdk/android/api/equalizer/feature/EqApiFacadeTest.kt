/*
 * Puts together an EqApiFacade for an RPC EQ feature from real mappers and the RPC request data
 * provider, over a headset that holds two PEQ configurations: id 1 "Bass", read-only, and id 2
 * "Mine", editable. Auto EQ and track observation get their unavailable variants, so only the
 * general EQ path runs. The tests check four things: listing presets and selecting one writes
 * peq_enable and peq_configure; unknown or foreign preset indices fail before any configure write;
 * observeActivePreset follows the held PEQ state; and setPreset fits bands to the limits in
 * PEQInfo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.equalizer.feature

import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqRequestDataProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.feature.converter.GainConverter
import com.rentenia.sdk.android.api.equalizer.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.equalizer.feature.domain.PresetIndexImpl
import com.rentenia.sdk.android.api.equalizer.feature.domain.rpc.converter.RpcEqBandInfoConverter
import com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable.AutoEqApiUnavailable
import com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable.ObserveTrackApiUnavailable
import com.rentenia.sdk.android.api.equalizer.feature.mapper.BandInfoMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.EqStateMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PluginBandInfoMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PluginPresetMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetGainMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetIndexMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetNameMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.external.EqApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class EqApiFacadeTest {
    private val headset: RpcHeadset = rpcHeadset()

    init {
        // Two responses are held for one key, and the preset list keeps their order: "Bass" first,
        // then "Mine".
        headset.hold(RpcHeadset.PEQ_READ_CONF,
            BosHearing.PEQReadConfResponse.newBuilder().setId(1).setName("Bass").setEditable(false).build(),
            BosHearing.PEQReadConfResponse.newBuilder().setId(2).setName("Mine").setEditable(true).build())
    }

    /** The facade as EqApiModule builds it for an RPC EQ feature (GeneralEqApi from DataSourceModule's RPC binding). */
    private fun facade(): EqApi {
        val feature = Feature(FeatureType.EQ, FeatureServiceType.BOS_RPC)
        // PresetMapper and most of its sub-mappers take the feature itself; each GainConverter is
        // a separate instance.
        val presetMapper = PresetMapper(feature, PresetIndexMapper(), BandInfoMapper(feature, GainConverter()), PresetNameMapper(feature),
            GainConverter(), PresetGainMapper(feature, GainConverter()))
        // DataSourceModule's RPC binding is called directly; it gets the request data provider
        // over the headset plus index, preset, state and EQ-state mappers that share presetMapper.
        val general = DataSourceModule.bindGeneralEqApiRpc(
            RpcEqRequestDataProvider(rpcTransport(headset), RpcEqRequestProvider(), RpcEqBandInfoConverter()),
            PresetIndexMapper(), presetMapper, StateMapper(), EqStateMapper(presetMapper))
        return EqApiFacade(general, AutoEqApiUnavailable(), ObserveTrackApiUnavailable(), TrampolineSchedulers,
            Observable.just(emptyList()), null, PluginPresetMapper(PluginBandInfoMapper()), feature)
    }

    @Test
    fun listsPresetsAndSelectsOneOnAnRpcHeadset() {
        val eq = facade()
        val presets = eq.presets.blockingGet()
        assertEquals(listOf("Bass", "Mine"), presets.map { it.name })
        // presets[1] is "Mine"; its index must reach the headset as configure id 2 with activate
        // set.
        eq.selectPreset(presets[1].currentPresetIndex).blockingAwait()
        // Selecting writes the enable call as well as the configuration.
        assertTrue(headset.written["bos.hearing.hearing/peq_enable"] != null)
        val configure = headset.written["bos.hearing.hearing/peq_configure"] as BosHearing.PEQConfigure
        assertEquals(2, configure.id)
        assertTrue(configure.activate)
    }

    @Test
    fun unknownOrForeignPresetIndexIsRefusedBeforeAnythingIsSent() {
        val eq = facade()
        // Index 7 matches no held preset. awaitDone caps the wait at 5 s, so a stream that never
        // ends fails the test rather than hanging it.
        eq.selectPreset(PresetIndexImpl(true, 7)).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(MsdkException::class.java) // not on the headset
        // A PresetIndex that is not a PresetIndexImpl is refused even though index 1 exists on the
        // headset.
        val foreign = object : PresetIndex { override fun getIndex() = 1; override fun isFactoryIndex() = true }
        eq.selectPreset(foreign).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(MsdkException::class.java)
        // Neither refused call wrote a configuration.
        assertTrue(headset.written["bos.hearing.hearing/peq_configure"] == null)
    }

    @Test
    fun observesTheActivePresetAndDisabledEq() {
        // Holds two editable presets, "Preset 1" and "Preset 2", with ids 1 and 2.
        headset.hold(RpcHeadset.PEQ_READ_CONF, *(1..2).map { BosHearing.PEQReadConfResponse.newBuilder().setId(it).setName("Preset $it").setEditable(true).build() }.toTypedArray())
        val states = facade().observeActivePreset().test()
        // The first emission is the state the headset holds at subscription, before any PEQ state
        // is held here.
        states.awaitCount(1) // the state the headset holds when subscribed
        // Enabled with current 2 gives values()[1] as Active; its preset named "Preset 2" shows
        // the current id is matched to a preset.
        headset.hold(RpcHeadset.PEQ_READ_STATE, BosHearing.PEQReadStateResponse.newBuilder().setEnabled(true).setCurrent(2).build())
        states.awaitCount(2)
        // Disabled gives EqState.Off whatever the current id is.
        headset.hold(RpcHeadset.PEQ_READ_STATE, BosHearing.PEQReadStateResponse.newBuilder().setEnabled(false).setCurrent(2).build())
        states.awaitCount(3)
        assertEquals("Preset 2", (states.values()[1] as EqState.Active).preset.name)
        assertEquals(EqState.Off, states.values()[2])
    }

    @Test
    fun setPresetFitsBandsToTheHeadsetsLimits() {
        // Limits: one band, 20 to 20000 Hz; gain −6 to 6 in 13 steps, i.e. (6 − (−6)) / (13 − 1) =
        // 1 dB; Q 0.5 to 2 in 4 steps, i.e. (2 − 0.5) / (4 − 1) = 0.5.
        headset.hold(RpcHeadset.PEQ_INFO, BosHearing.PEQInfo.newBuilder().setMaxBandCount(1).setMinFrequency(20).setMaxFrequency(20000)
            .setMinGain(-6f).setMaxGain(6f).setGainSteps(13f).setMinQ(0.5f).setMaxQ(2f).setQSteps(4f).build())
        val eq = facade()
        // The editable "Mine" preset gets two bands; only one may reach the headset, and the
        // asserted one is the first: 30000 Hz becomes 20000, 0.7 snaps to Q 0.5 (0.2 away against
        // 0.3 from 1.0), and 2.3 snaps to gain 2.
        val mine = eq.presets.blockingGet()[1].apply { currentPreset = listOf(BandInfo(30000f, 0.7f, 2.3f), BandInfo(100f, 1f, 1f)) }
        eq.setPreset(mine).blockingAwait()
        val band = (headset.written["bos.hearing.hearing/peq_configure"] as BosHearing.PEQConfigure).bandsList.single() // one band allowed
        assertEquals(20000, band.frequency) // clamped
        assertEquals(0.5f, band.q, 1e-4f) // snapped to the 0.5 Q step
        assertEquals(2f, band.gain, 1e-4f) // snapped to the 1 dB gain step
    }
}
