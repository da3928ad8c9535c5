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
import com.rentenia.sdk.android.testing.FakeRpcTransport
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K5: the headset's voice-prompt language: the languages it offers, and picking one (SDK SystemApi getLanguages / setCurrentLanguage). */
@RunWith(RobolectricTestRunner::class)
class SystemLanguageTest {
    private fun locale(code: String) = BosLanguageRpc.LanguageLocale.newBuilder().setCode(code).build()

    // The headset speaks German (a custom pack of it) and also offers English; setters answer status byte 0.
    private val headset = FakeRpcTransport { req ->
        if (req.method == "lang_info") BosLanguageRpc.LanguageInfoResponse.newBuilder().setLocale(locale("de-DE-x-pack2"))
            .addLanguages(locale("en-US")).addLanguages(locale("de-DE")).build().toByteArray()
        else byteArrayOf(0)
    }

    @Test
    fun listsTheHeadsetLanguagesAndSendsThePickedOne() {
        // wired the way SystemComponent does it for an RPC headset
        val data = DataProviderModule()
        val sources = DataSourceModule()
        val config = configOf(Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC))
        val rpcSystem = sources.provideRpcSystemApi(
            data.provideSystemRpcDataProvider(headset, data.provideRpcSystemRequestProvider()), DomainDeviceLanguageMapper(), IxmeLinMapper())
        val module = SystemApiModule()
        val systemApi = module.provideSystemApi(config, dagger.Lazy { sources.provideUnavailableSystemApi() },
            dagger.Lazy { sources.provideMockSystemApi() }, dagger.Lazy { error("no byte-array transport") }, dagger.Lazy { rpcSystem })
        val icons = module.provideSoundIconApi(config, dagger.Lazy { sources.provideUnavailableSoundIconApi() }, dagger.Lazy { sources.provideMockSoundIconApi() },
            dagger.Lazy { sources.provideRpcSoundIconApi(data.provideRpcSoundIconDataProvider(headset, data.provideRpcSoundIconProvider(), SoundIconModeMapper())) })
        val system = module.provideSystemFacade(systemApi, icons, config, TrampolineSchedulers)

        val languages = system.getLanguages().blockingGet()
        assertEquals("de-DE", languages.language)
        assertEquals(listOf("de-DE", "en-US"), languages.packs)

        system.setCurrentLanguage("en-US").test().assertComplete()
        val request = headset.requests.last()
        assertEquals("bos.language.language/lang_configure", request.key)
        assertEquals("en-US", (request.data as BosLanguageRpc.LanguageConfigureRequest).locale.code)
    }
}
