/*
 * Builds the system facade for a BOS_RPC config by hand over a fake RPC headset that holds a
 * language info, then reads the languages and sets one. For the held locale de-DE-x-pack2,
 * getLanguages is expected to give de-DE as the language and de-DE then en-US as the packs.
 * setCurrentLanguage must send a lang_configure request carrying the picked code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.system

import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.system.di.DataProviderModule
import com.rentenia.sdk.android.api.system.di.DataSourceModule
import com.rentenia.sdk.android.api.system.di.SystemApiModule
import com.rentenia.sdk.android.api.system.mapper.DomainDeviceLanguageMapper
import com.rentenia.sdk.android.api.system.mapper.IxmeLinMapper
import com.rentenia.sdk.android.api.system.mapper.SoundIconModeMapper
import com.rentenia.sdk.android.protobuf.BosLanguageRpc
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

/** K5: the headset's voice-prompt language: the languages it offers, and picking one (SDK SystemApi getLanguages / setCurrentLanguage). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SystemLanguageTest {
    /**
     * Builds a protobuf locale with only its code set; used for the current locale and for each
     * offered language.
     */
    private fun locale(code: String) = BosLanguageRpc.LanguageLocale.newBuilder().setCode(code).build()

    // The headset speaks German (a custom pack of it) and also offers English.
    private val headset: RpcHeadset = rpcHeadset()
    private val transport = rpcTransport(headset)

    init {
        // Current locale de-DE-x-pack2, offered list en-US then de-DE. The expected packs are
        // de-DE then en-US, not the offered order.
        headset.hold(RpcHeadset.LANGUAGE_INFO, BosLanguageRpc.LanguageInfoResponse.newBuilder().setLocale(locale("de-DE-x-pack2"))
            .addLanguages(locale("en-US")).addLanguages(locale("de-DE")).build())
    }

    @Test
    fun listsTheHeadsetLanguagesAndSendsThePickedOne() {
        // wired the way SystemComponent does it for an RPC headset
        val data = DataProviderModule()
        val sources = DataSourceModule()
        val config = configOf(Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC))
        // The RPC system API over this test's transport, which a BOS_RPC config should pick.
        val rpcSystem = sources.provideRpcSystemApi(
            data.provideSystemRpcDataProvider(transport, data.provideRpcSystemRequestProvider()), DomainDeviceLanguageMapper(), IxmeLinMapper())
        val module = SystemApiModule()
        // The byte-array lazy throws, so picking it for an RPC config fails the test.
        val systemApi = module.provideSystemApi(config, dagger.Lazy { sources.provideUnavailableSystemApi() },
            dagger.Lazy { sources.provideMockSystemApi() }, dagger.Lazy { error("no byte-array transport") }, dagger.Lazy { rpcSystem })
        // Sound icons are built too because provideSystemFacade takes them, though this test uses
        // none.
        val icons = module.provideSoundIconApi(config, dagger.Lazy { sources.provideUnavailableSoundIconApi() }, dagger.Lazy { sources.provideMockSoundIconApi() },
            dagger.Lazy { sources.provideRpcSoundIconApi(data.provideRpcSoundIconDataProvider(transport, data.provideRpcSoundIconProvider(), SoundIconModeMapper())) })
        val system = module.provideSystemFacade(systemApi, icons, config, TrampolineSchedulers)

        // One read of the held info gives both the language and the packs.
        val languages = system.getLanguages().blockingGet()
        assertEquals("de-DE", languages.language)
        assertEquals(listOf("de-DE", "en-US"), languages.packs)

        // blockingAwait fails the test if the set fails.
        system.setCurrentLanguage("en-US").blockingAwait()
        // The configure request must be the last one sent.
        assertEquals("bos.language.language/lang_configure", headset.asked.last())
        // The request's locale carries the picked code as given.
        assertEquals("en-US", (headset.written["bos.language.language/lang_configure"] as BosLanguageRpc.LanguageConfigureRequest).locale.code)
    }
}
