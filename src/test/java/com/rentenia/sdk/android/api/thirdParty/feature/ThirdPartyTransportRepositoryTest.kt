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
import com.rentenia.sdk.android.testing.FakeRpcTransport
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThirdPartyTransportRepositoryTest {
    // The headset's sound-personalisation engine holds hearing id "hid-1"; set commands are acknowledged.
    private val headset = FakeRpcTransport { req ->
        if (req.data is BosMimiRpc.UserIdRequest) byteArrayOf(0)
        else BosMimiRpc.InfoResponse.newBuilder().setUserId("hid-1").build().toByteArray()
    }

    /** Wired as ThirdPartyComponent does for a device with an RPC MIMI feature and no DIRAC/LATENCY feature. */
    private fun thirdParty(): ThirdPartyApi {
        val config = configOf(Feature(FeatureType.MIMI, FeatureServiceType.BOS_RPC))
        val data = DataProviderModule()
        val mimiProvider = data.provideRpcMimiProvider(data.provideThirdPartyDataComponent(TrampolineSchedulers, config))
        val uc = UseCaseModule()
        val sources = DataSourceModule()
        val rpcMimi = sources.bindRpcMimiApi(
            uc.provideRpcMimiDeleteProfileUseCase(headset, mimiProvider), uc.provideRpcMimiGetIntensityUseCase(headset, mimiProvider),
            uc.provideRpcMimiGetStateUseCase(headset, mimiProvider), uc.provideRpcMimiGetUserIdUseCase(headset, mimiProvider),
            uc.provideRpcMimiGetVersionUseCase(headset, mimiProvider), uc.provideRpcMimiSetIntensityUseCase(headset, mimiProvider),
            uc.provideRpcMimiSetPresetUseCase(headset, mimiProvider), uc.provideRpcMimiSetStateUseCase(headset, mimiProvider),
            uc.provideRpcMimiSetUserIdUseCase(headset, mimiProvider), DomainStateMapper(), StateMapper(), DomainMimiPresetMapper())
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
        api.mimi.getUserID().test().assertValue("hid-1")
        api.mimi.setUserID("hid-2").test().assertComplete()
        val set = headset.requests.last()
        assertEquals("bos.mimi.mimi/set_user_id", set.key)
        assertEquals("hid-2", (set.data as BosMimiRpc.UserIdRequest).userId)

        val sent = headset.requests.size
        api.dirac.getState().test().assertError(MsdkServiceUnavailableException::class.java)
        api.latency.getState().test().assertError(MsdkServiceUnavailableException::class.java)
        assertEquals(sent, headset.requests.size)
    }
}
