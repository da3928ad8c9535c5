/*
 * Wires the side-tone API by hand, the way ApiModule and SideToneApiModule do, with an RPC data
 * source over a fake RPC headset, and checks state, gain and the unavailable case. setGain maps a
 * gain between 0 and 1 to a headset level and writes a configure request. getGain is expected to
 * return the last accepted gain rather than the coarser level the headset reports, while a refused
 * set leaves the kept gain alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.sidetone.feature

import com.rentenia.sdk.android.api.external.SideToneApi
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.sidetone.data.SideToneInfoRequestDataProvider
import com.rentenia.sdk.android.api.sidetone.data.SideToneRequestDataProvider
import com.rentenia.sdk.android.api.sidetone.data.rpc.RpcSideToneInfoRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.rpc.RpcSideToneRequestProvider
import com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule
import com.rentenia.sdk.android.api.sidetone.feature.di.SideToneApiModule
import com.rentenia.sdk.android.api.sidetone.feature.domain.RpcSideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.UnavailableSideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.converter.RpcSideToneGainConverter
import com.rentenia.sdk.android.api.sidetone.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.sidetone.feature.mapper.StateMapper
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SideToneTransportRepositoryTest {
    /**
     * Volume max 10 gives levels 0 to 10. A gain of 0.52 × 10 = 5.2 lands on level 5 whether
     * rounded or cut, and level 5 reads back as 5/10 = 0.5.
     */
    private val headset = rpcHeadset().apply { hold("bos.hearing.hearing/sidetone_info", BosHearing.SidetoneInfo.newBuilder().setVolumeMax(10).build()) }
    private val transport = rpcTransport(headset)

    /** As ApiModule (data source by feature) and SideToneApiModule (repository) build it, RPC as DataProviderModule wires it. */
    private fun api(feature: Feature?): SideToneApi {
        // Wrapped in Lazy, so the RPC data source is only built when ApiModule picks it for a
        // BOS_RPC feature.
        val rpc = Lazy<SideToneDataSource> { RpcSideToneDataSource(SideToneRequestDataProvider(transport, RpcSideToneRequestProvider()),
            SideToneInfoRequestDataProvider(transport, RpcSideToneInfoRequestProvider()), DomainStateMapper(), StateMapper(), RpcSideToneGainConverter()) }
        // The race and mock lazies throw AssertionError when read, so choosing the wrong source
        // fails the test at once. The unavailable source is what a null feature should get.
        val dataSource = ApiModule().provideSideToneApi(feature, Lazy { throw AssertionError("race") }, rpc, Lazy { throw AssertionError("mock") }, Lazy { UnavailableSideToneDataSource() })
        return SideToneApiModule().provideSideTone(dataSource, TrampolineSchedulers, Observable.just(emptyList()), null, feature)
    }

    @Test
    fun switchesOnAndSetsGainOnAnRpcHeadsetKeepingTheSetGainWithinOneStep() {
        val sideTone = api(Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC))
        // State goes ON first; the later getState must read ON back.
        sideTone.setState(State.ON).blockingAwait()
        sideTone.setGain(Gain(0.52)).blockingAwait()
        assertEquals(5, (headset.written["bos.hearing.hearing/sidetone_configure"] as BosHearing.SidetoneConfigure).volume) // 11 steps: 0.52 is level 5
        assertEquals(State.ON, sideTone.getState().blockingGet())
        assertEquals(0.52, sideTone.getGain().blockingGet().value, 1e-9) // the headset reports 0.5
    }

    @Test
    fun refusedGainIsNotKeptAndNoFeatureIsUnavailable() {
        val sideTone = api(Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC))
        // An accepted gain of 0.5 first, so there is a kept value to compare against after the
        // refusal.
        sideTone.setGain(Gain(0.5)).blockingAwait() // the headset at level 5
        headset.services -= "hearing" // refused, as by a headset without side tone
        // The refused set must fail within 5 s rather than complete.
        sideTone.setGain(Gain(0.52)).test().awaitDone(5, TimeUnit.SECONDS).assertError(Exception::class.java)
        // The service is restored so getGain can reach the headset again; reading 0.5 shows the
        // refused 0.52 was not kept.
        headset.services += "hearing"
        assertEquals(0.5, sideTone.getGain().blockingGet().value, 1e-9)
        // A null feature should make ApiModule return the unavailable source, whose reads fail
        // with MsdkServiceUnavailableException.
        api(null).getState().test().assertError(MsdkServiceUnavailableException::class.java)
    }
}
