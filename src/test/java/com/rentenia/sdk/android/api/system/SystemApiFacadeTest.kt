/*
 * Wires SystemApiFacade by hand from DataProviderModule, DataSourceModule and SystemApiModule over
 * a fake RPC headset, and checks factory reset, the voice-pack reading and the unavailable case.
 * SystemApiModule picks the system and sound-icon APIs from the device config. The tests count the
 * headset's asked requests to tell which calls reached it: a reset sends one action-button invoke
 * and is reported on observeDeviceReset, and the voice pack is asked only with
 * CustomVoicePacksSupportedAttribute. A config without SYSTEM fails and sends nothing.
 */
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
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SystemApiFacadeTest {
    // The headset speaks a custom voice pack.
    private val headset: RpcHeadset = rpcHeadset()
    private val transport = rpcTransport(headset)

    init {
        // The held code carries an -x- part; the voice-pack test expects it mapped to
        // IxmeLin.Custom("en-USpirate").
        headset.hold(RpcHeadset.LANGUAGE_INFO, BosLanguageRpc.LanguageInfoResponse.newBuilder()
            .setLocale(BosLanguageRpc.LanguageLocale.newBuilder().setCode("en-US-x-pirate")).build())
    }

    /** Wires the facade the way SystemComponent does: SystemApiModule picks the APIs by the device config. */
    private fun system(config: DeviceConfig): SystemApiFacade {
        val data = DataProviderModule()
        val sources = DataSourceModule()
        // The RPC system API and the RPC sound-icon API share the one transport, so both land on
        // the same fake headset.
        val rpcSystem = sources.provideRpcSystemApi(
            data.provideSystemRpcDataProvider(transport, data.provideRpcSystemRequestProvider()),
            DomainDeviceLanguageMapper(), IxmeLinMapper())
        val rpcIcons = sources.provideRpcSoundIconApi(
            data.provideRpcSoundIconDataProvider(transport, data.provideRpcSoundIconProvider(), SoundIconModeMapper()))
        val module = SystemApiModule()
        // The byte-array lazy throws, so a BOS_RPC feature must not pick it. The unavailable and
        // mock lazies come from DataSourceModule.
        val systemApi = module.provideSystemApi(config, dagger.Lazy { sources.provideUnavailableSystemApi() },
            dagger.Lazy { sources.provideMockSystemApi() }, dagger.Lazy { error("no byte-array transport") },
            dagger.Lazy { rpcSystem })
        val icons = module.provideSoundIconApi(config, dagger.Lazy { sources.provideUnavailableSoundIconApi() },
            dagger.Lazy { sources.provideMockSoundIconApi() }, dagger.Lazy { rpcIcons })
        // Cast to the concrete facade, which fails at once if the module builds another type.
        return module.provideSystemFacade(systemApi, icons, config, TrampolineSchedulers) as SystemApiFacade
    }

    @Test
    fun factoryResetInvokesTheResetActionOnTheHeadsetAndReportsTheReset() {
        val facade = system(configOf(Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC)))
        // Subscribed before the reset so the report is not missed.
        val resets = facade.observeDeviceReset().test()
        // blockingAwait rethrows a failed reset, which fails the test.
        facade.factoryReset().blockingAwait()
        // single() also checks that exactly one request reached the headset: the reset sends no
        // read first.
        assertEquals("bos.action_button.action_button/invoke", headset.asked.single())
        // The invoke request names the action device.factory_reset.
        assertEquals("device.factory_reset", (headset.written["bos.action_button.action_button/invoke"] as BosActionButtonRpc.InvokeRequest).action)
        // One successful reset gives exactly one report.
        resets.assertValueCount(1)
    }

    @Test
    fun voicePackIsAskedOnlyWhenTheFeatureSupportsCustomPacks() {
        // With the attribute, the facade must read the held locale from the headset.
        system(configOf(Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC, listOf(CustomVoicePacksSupportedAttribute))))
            .getCurrentIxmeLin().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertValue(IxmeLin.Custom("en-USpirate"))
        // One request so far: the language read.
        assertEquals(1, headset.asked.size)
        // Without the attribute, Default comes back without a read. Both facades share this test's
        // headset, so the count staying at 1 shows the second sent nothing.
        system(configOf(Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC, emptyList())))
            .getCurrentIxmeLin().test().assertValue(IxmeLin.Default)
        assertEquals(1, headset.asked.size)
    }

    @Test
    fun missingSystemFeatureIsUnavailableAndAFailedResetIsNotReported() {
        // configOf() with no feature: the test expects SystemApiModule to give the unavailable
        // APIs.
        val facade = system(configOf())
        val resets = facade.observeDeviceReset().test()
        facade.factoryReset().test().assertError(MsdkServiceUnavailableException::class.java)
        // A failed reset must not be reported.
        resets.assertNoValues()
        // Nothing reached the headset.
        assertEquals(0, headset.asked.size)
    }
}
