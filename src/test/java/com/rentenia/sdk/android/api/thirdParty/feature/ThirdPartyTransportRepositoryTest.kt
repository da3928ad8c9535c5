@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.thirdParty.feature

import com.rentenia.sdk.android.api.external.ThirdPartyApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.thirdParty.feature.di.DataProviderModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.ThirdPartyApiModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.UseCaseModule
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainLatencyModeMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainMimiPresetMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.LatencyModeMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.StateMapper
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class ThirdPartyTransportRepositoryTest {
    // The headset's sound-personalisation engine holds hearing id "hid-1".
    private val headset: RpcHeadset = rpcHeadset()
    private val transport = rpcTransport(headset)

    init {
        headset.hold(RpcHeadset.MIMI_INFO, BosMimiRpc.InfoResponse.newBuilder().setUserId("hid-1").build())
    }

    /** Wired as ThirdPartyComponent does for a device with an RPC MIMI feature and no DIRAC/LATENCY feature. */
    private fun thirdParty(): ThirdPartyApi {
        val config = configOf(Feature(FeatureType.MIMI, FeatureServiceType.BOS_RPC))
        val data = DataProviderModule()
        val mimiProvider = data.provideRpcMimiProvider(data.provideThirdPartyDataComponent(TrampolineSchedulers, config))
        val uc = UseCaseModule()
        val sources = DataSourceModule()
        val rpcMimi = sources.bindRpcMimiApi(
            uc.provideRpcMimiDeleteProfileUseCase(transport, mimiProvider), uc.provideRpcMimiGetIntensityUseCase(transport, mimiProvider),
            uc.provideRpcMimiGetStateUseCase(transport, mimiProvider), uc.provideRpcMimiGetUserIdUseCase(transport, mimiProvider),
            uc.provideRpcMimiGetVersionUseCase(transport, mimiProvider), uc.provideRpcMimiSetIntensityUseCase(transport, mimiProvider),
            uc.provideRpcMimiSetPresetUseCase(transport, mimiProvider), uc.provideRpcMimiSetStateUseCase(transport, mimiProvider),
            uc.provideRpcMimiSetUserIdUseCase(transport, mimiProvider), DomainStateMapper(), StateMapper(), DomainMimiPresetMapper())
        val module = ThirdPartyApiModule()
        fun <T> never(): dagger.Lazy<T> = dagger.Lazy { error("not chosen") }
        val mimi = module.provideMimiApi(config, dagger.Lazy { sources.bindUnavailableMimiApi() }, never(), never(), never(), dagger.Lazy { rpcMimi })
        val dirac = module.provideDiracApi(config, dagger.Lazy { sources.bindUnavailableDiracApi() }, never())
        val latency = module.provideLatencyApiFacade(
            sources.bindAtLatencyApi(config, never(), never(), never(), never(), DomainLatencyModeMapper(), LatencyModeMapper()),
            TrampolineSchedulers, null, Observable.just(emptyList()), config)
        return module.provideThirdPartyRepository(dirac, mimi, latency)
    }

    @Test
    fun hearingIdIsReadFromAndWrittenToTheHeadsetWhileAbsentFeaturesAreUnavailable() {
        val api = thirdParty()
        assertEquals("hid-1", api.mimi.getUserID().blockingGet())
        api.mimi.setUserID("hid-2").blockingAwait()
        assertEquals("bos.mimi.mimi/set_user_id", headset.asked.last())
        assertEquals("hid-2", (headset.written["bos.mimi.mimi/set_user_id"] as BosMimiRpc.UserIdRequest).userId)

        val sent = headset.asked.size
        api.dirac.getState().test().assertError(MsdkServiceUnavailableException::class.java)
        api.latency.getState().test().assertError(MsdkServiceUnavailableException::class.java)
        assertEquals(sent, headset.asked.size)
    }
}
