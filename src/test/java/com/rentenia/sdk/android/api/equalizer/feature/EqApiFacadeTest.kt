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
import com.rentenia.sdk.android.testing.FakeRpcHeadset
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EqApiFacadeTest {
    private val headset = FakeRpcHeadset().apply {
        stream("bos.hearing.hearing/peq_read_conf",
            BosHearing.PEQReadConfResponse.newBuilder().setId(1).setName("Bass").setEditable(false).build(),
            BosHearing.PEQReadConfResponse.newBuilder().setId(2).setName("Mine").setEditable(true).build())
        ok("bos.hearing.hearing/peq_enable")
        ok("bos.hearing.hearing/peq_configure")
    }

    /** The facade as EqApiModule builds it for an RPC EQ feature (GeneralEqApi from DataSourceModule's RPC binding). */
    private fun facade(): EqApi {
        val feature = Feature(FeatureType.EQ, FeatureServiceType.BOS_RPC)
        val presetMapper = PresetMapper(feature, PresetIndexMapper(), BandInfoMapper(feature, GainConverter()), PresetNameMapper(feature),
            GainConverter(), PresetGainMapper(feature, GainConverter()))
        val general = DataSourceModule.bindGeneralEqApiRpc(
            RpcEqRequestDataProvider(headset, RpcEqRequestProvider(), RpcEqBandInfoConverter()),
            PresetIndexMapper(), presetMapper, StateMapper(), EqStateMapper(presetMapper))
        return EqApiFacade(general, AutoEqApiUnavailable(), ObserveTrackApiUnavailable(), TrampolineSchedulers,
            Observable.just(emptyList()), null, PluginPresetMapper(PluginBandInfoMapper()), feature)
    }

    @Test
    fun listsPresetsAndSelectsOneOnAnRpcHeadset() {
        val eq = facade()
        val presets = eq.presets.blockingGet()
        assertEquals(listOf("Bass", "Mine"), presets.map { it.name })
        eq.selectPreset(presets[1].currentPresetIndex).test().assertComplete()
        assertEquals(1, headset.sent("bos.hearing.hearing/peq_enable").size)
        val configure = headset.sent("bos.hearing.hearing/peq_configure").single() as BosHearing.PEQConfigure
        assertEquals(2, configure.id)
        assertTrue(configure.activate)
    }

    @Test
    fun unknownOrForeignPresetIndexIsRefusedBeforeAnythingIsSent() {
        val eq = facade()
        eq.selectPreset(PresetIndexImpl(true, 7)).test().assertError(MsdkException::class.java) // not on the headset
        val foreign = object : PresetIndex { override fun getIndex() = 1; override fun isFactoryIndex() = true }
        eq.selectPreset(foreign).test().assertError(MsdkException::class.java)
        assertTrue(headset.sent("bos.hearing.hearing/peq_configure").isEmpty())
    }

    @Test
    fun observesTheActivePresetAndDisabledEq() {
        headset.answer("bos.hearing.hearing/peq_read_conf") { request ->
            val id = (request as BosHearing.PEQReadConfRequest).id
            BosHearing.PEQReadConfResponse.newBuilder().setId(id).setName("Preset $id").setEditable(true).build().toByteArray()
        }
        val states = facade().observeActivePreset().test()
        headset.notify("bos.hearing.hearing/peq_read_state", BosHearing.PEQReadStateResponse.newBuilder().setEnabled(true).setCurrent(2).build())
        headset.notify("bos.hearing.hearing/peq_read_state", BosHearing.PEQReadStateResponse.newBuilder().setEnabled(false).setCurrent(2).build())
        assertEquals("Preset 2", (states.values()[0] as EqState.Active).preset.name)
        assertEquals(EqState.Off, states.values()[1])
    }

    @Test
    fun setPresetFitsBandsToTheHeadsetsLimits() {
        headset.answer("bos.hearing.hearing/peq_info", BosHearing.PEQInfo.newBuilder().setMaxBandCount(1).setMinFrequency(20).setMaxFrequency(20000)
            .setMinGain(-6f).setMaxGain(6f).setGainSteps(13f).setMinQ(0.5f).setMaxQ(2f).setQSteps(4f).build())
        val eq = facade()
        val mine = eq.presets.blockingGet()[1].apply { currentPreset = listOf(BandInfo(30000f, 0.7f, 2.3f), BandInfo(100f, 1f, 1f)) }
        eq.setPreset(mine).test().assertComplete()
        val band = (headset.sent("bos.hearing.hearing/peq_configure").single() as BosHearing.PEQConfigure).bandsList.single() // one band allowed
        assertEquals(20000, band.frequency) // clamped
        assertEquals(0.5f, band.q, 1e-4f) // snapped to the 0.5 Q step
        assertEquals(2f, band.gain, 1e-4f) // snapped to the 1 dB gain step
    }
}
