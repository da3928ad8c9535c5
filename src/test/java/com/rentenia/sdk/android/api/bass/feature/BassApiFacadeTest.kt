/*
 * Exercises the bass facade over an RPC headset whose crusher config reports a maximum intensity
 * of 10, so bass percentages map to intensities on a 0 to 10 scale. The module picks the RPC data
 * source for a BOS_RPC feature and wraps it in the transport repository; the mock and AT branches
 * throw AssertionError if they are picked. The first test sets state and level, then watches a
 * headset-side change arrive through observeBass. The second test shows that the BassNoLevel
 * attribute, or no feature at all, refuses calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.bass.feature

import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassDataProvider
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassRequestProvider
import com.rentenia.sdk.android.api.bass.feature.di.BassApiModule
import com.rentenia.sdk.android.api.bass.feature.domain.BassApiUnavailable
import com.rentenia.sdk.android.api.bass.feature.domain.BassRpcDataSource
import com.rentenia.sdk.android.api.bass.feature.mapper.BassStateMapper
import com.rentenia.sdk.android.api.bass.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.bass.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.BassNoLevel
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosCrusher
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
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
class BassApiFacadeTest {
    /**
     * Held as the reply to config_get; percent conversions scale against this maximum intensity of
     * 10.
     */
    private val headset = rpcHeadset().apply { hold("bos.crusher.crusher/config_get", BosCrusher.CrusherConfigResponse.newBuilder().setMaxIntensity(10).build()) }

    /** As BassApiModule builds it: its choice of data source, wrapped in the facade. */
    private fun facade(feature: Feature?): BassApi {
        val module = BassApiModule()
        val rpc = Lazy<BassApi> { BassRpcDataSource(RpcBassDataProvider(rpcTransport(headset), RpcBassRequestProvider()), DomainStateMapper(), StateMapper(), BassStateMapper(StateMapper())) }
        val chosen = module.provideBassApi(feature, Lazy { BassApiUnavailable() }, Lazy { throw AssertionError("mock") }, Lazy { throw AssertionError("at") }, rpc)
        return module.provideBassTransportRepository(chosen, TrampolineSchedulers, feature, null, Observable.just(emptyList()))
    }

    @Test
    fun switchesBassOnSetsAndObservesItsLevelOnAnRpcHeadset() {
        val bass = facade(Feature(FeatureType.BASS, FeatureServiceType.BOS_RPC))
        bass.setBassState(State.ON).blockingAwait()
        bass.setBassPercent(50).blockingAwait()
        assertEquals(State.ON, bass.bassState.blockingGet())
        // 50 percent of the held maximum of 10 is sent as intensity 5.
        assertEquals(5, (headset.written["bos.crusher.crusher/state_set"] as BosCrusher.CrusherRequest).intensity)
        // Reading back converts intensity 5 against the maximum of 10 to 50 percent.
        assertEquals(50, bass.bassPercent.blockingGet())
        val changes = bass.observeBass().test()
        changes.awaitCount(1) // the state it holds when subscribed
        // A new CRUSHER_STATE reply is held; intensity 3 of 10 reads back as 30 percent with state
        // ON in the next emission.
        headset.hold(RpcHeadset.CRUSHER_STATE, BosCrusher.CrusherResponse.newBuilder().setIsActive(true).setIntensity(3).build())
        changes.awaitCount(2).assertValueAt(1, BassState(State.ON, 3, 30))
    }

    @Test
    fun noLevelAttributeOrNoFeatureRefusesTheCall() {
        // BassNoLevel makes the level call fail with MsdkServiceUnavailableException.
        facade(Feature(FeatureType.BASS, FeatureServiceType.BOS_RPC, listOf(BassNoLevel)))
            .setBassPercent(50).test().assertError(MsdkServiceUnavailableException::class.java)
        // asked records every request the headset received; empty means no request was sent, not
        // even the config read.
        assertTrue(headset.asked.isEmpty())
        // A null feature gives the unavailable source.
        facade(null).bassState.test().assertError(MsdkServiceUnavailableException::class.java)
    }
}
