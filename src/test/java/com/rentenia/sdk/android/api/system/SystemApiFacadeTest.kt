@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.system

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.system.di.DataProviderModule
import com.rentenia.sdk.android.api.system.di.DataSourceModule
import com.rentenia.sdk.android.api.system.di.SystemApiModule
import com.rentenia.sdk.android.api.system.mapper.DomainDeviceLanguageMapper
import com.rentenia.sdk.android.api.system.mapper.IxmeLinMapper
import com.rentenia.sdk.android.api.system.mapper.SoundIconModeMapper
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.protobuf.BosLanguageRpc
import com.rentenia.sdk.android.api.model.config.attribute.CustomVoicePacksSupportedAttribute
import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.testing.FakeRpcTransport
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemApiFacadeTest {
    // The headset speaks a custom voice pack and acknowledges every command with status byte 0.
    private val headset = FakeRpcTransport { req ->
        if (req.method == "lang_info") BosLanguageRpc.LanguageInfoResponse.newBuilder()
            .setLocale(BosLanguageRpc.LanguageLocale.newBuilder().setCode("en-US-x-pirate")).build().toByteArray()
        else byteArrayOf(0)
    }

    /** Wires the facade the way SystemComponent does: SystemApiModule picks the APIs by the device config. */
    private fun system(config: DeviceConfig): SystemApiFacade {
        val data = DataProviderModule()
        val sources = DataSourceModule()
        val rpcSystem = sources.provideRpcSystemApi(
            data.provideSystemRpcDataProvider(headset, data.provideRpcSystemRequestProvider()),
            DomainDeviceLanguageMapper(), IxmeLinMapper())
        val rpcIcons = sources.provideRpcSoundIconApi(
            data.provideRpcSoundIconDataProvider(headset, data.provideRpcSoundIconProvider(), SoundIconModeMapper()))
        val module = SystemApiModule()
        val systemApi = module.provideSystemApi(config, dagger.Lazy { sources.provideUnavailableSystemApi() },
            dagger.Lazy { sources.provideMockSystemApi() }, dagger.Lazy { error("no byte-array transport") },
            dagger.Lazy { rpcSystem })
        val icons = module.provideSoundIconApi(config, dagger.Lazy { sources.provideUnavailableSoundIconApi() },
            dagger.Lazy { sources.provideMockSoundIconApi() }, dagger.Lazy { rpcIcons })
        return module.provideSystemFacade(systemApi, icons, config, TrampolineSchedulers) as SystemApiFacade
    }

    @Test
    fun factoryResetInvokesTheResetActionOnTheHeadsetAndReportsTheReset() {
        val facade = system(configOf(Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC)))
        val resets = facade.observeDeviceReset().test()
        facade.factoryReset().test().assertComplete()
        val request = headset.requests.single()
        assertEquals("bos.action_button.action_button/invoke", request.key)
        assertEquals("device.factory_reset", (request.data as BosActionButtonRpc.InvokeRequest).action)
        resets.assertValueCount(1)
    }

    @Test
    fun voicePackIsAskedOnlyWhenTheFeatureSupportsCustomPacks() {
        system(configOf(Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC, listOf(CustomVoicePacksSupportedAttribute))))
            .getCurrentIxmeLin().test().assertValue(IxmeLin.Custom("en-USpirate"))
        assertEquals(1, headset.requests.size)
        system(configOf(Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC, emptyList())))
            .getCurrentIxmeLin().test().assertValue(IxmeLin.Default)
        assertEquals(1, headset.requests.size)
    }

    @Test
    fun missingSystemFeatureIsUnavailableAndAFailedResetIsNotReported() {
        val facade = system(configOf())
        val resets = facade.observeDeviceReset().test()
        facade.factoryReset().test().assertError(MsdkServiceUnavailableException::class.java)
        resets.assertNoValues()
        assertEquals(0, headset.requests.size)
    }
}
