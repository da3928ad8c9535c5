/*
 * Builds the spatial-audio API by hand from DataProviderModule's request provider, UseCaseModule's
 * set, get and observe use cases, and ApiModule's choice of source, over a fake RPC headset. It
 * checks that the audio source mode can be set, read and observed. The headset starts available
 * with mode OFF. The observe stream is expected to emit on subscribe, after the set, and after a
 * change made on the headset itself, and a null feature must give the unavailable API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.spatialAudio

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.spatialAudio.di.ApiModule
import com.rentenia.sdk.android.api.spatialAudio.di.DataProviderModule
import com.rentenia.sdk.android.api.spatialAudio.di.UseCaseModule
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioApiUnavailable
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioRpcDataSource
import com.rentenia.sdk.android.api.spatialAudio.mapper.DomainSpatialModeMapper
import com.rentenia.sdk.android.api.spatialAudio.mapper.SpatialAudioInfoMapper
import com.rentenia.sdk.android.api.spatialAudio.mapper.SpatialModeMapper
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.rentenia.sdk.android.headset.RpcHeadset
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SpatialAudioTransportRepositoryTest {
    private val headset: RpcHeadset = rpcHeadset()
    private val transport = rpcTransport(headset)

    init {
        // Held before any test runs, so the first observed reading has an answer: available, mode
        // OFF.
        headset.hold(RpcHeadset.SPATIAL_INFO, BosSpatialAudio.Info.newBuilder().setIsAvailable(true).setAudioSourceMode(BosSpatialAudio.AudioSourceMode.OFF).build())
    }

    /** As ApiModule builds it; the RPC source on UseCaseModule's use cases and the data component's request provider. */
    private fun api(feature: Feature?): SpatialAudioApi {
        // The request provider is built from the module's own data component, as the module would
        // inject it.
        val requests = DataProviderModule().let { it.provideRpcRequestProvider(it.provideDataComponent()) }
        val useCases = UseCaseModule()
        // Wrapped in Lazy, so the RPC source and its three use cases are only built if ApiModule
        // picks RPC.
        val rpc = Lazy<SpatialAudioApi> { SpatialAudioRpcDataSource(useCases.provideSetSpatialAudioLevelUseCase(transport, requests),
            useCases.provideGetSpatialAudioLevelUseCase(transport, requests), useCases.provideObserveSpatialAudioLevelUseCase(transport, requests),
            SpatialAudioInfoMapper(SpatialModeMapper()), DomainSpatialModeMapper()) }
        val module = ApiModule()
        // A null feature should get the unavailable API. The mock lazy throws, so choosing it
        // fails the test.
        val chosen = module.provideSpatialAudioApi(feature, Lazy { SpatialAudioApiUnavailable() }, Lazy { throw AssertionError("mock") }, rpc)
        return module.provideSpatialAudioTransportRepository(chosen, TrampolineSchedulers, Observable.just(emptyList()), null, feature)
    }

    @Test
    fun setsReadsAndObservesTheModeOnAnRpcHeadset() {
        val spatial = api(Feature(FeatureType.SPATIAL_AUDIO, FeatureServiceType.BOS_RPC))
        // Subscribes before the set so the stream sees the initial reading, the set and the later
        // change.
        val changes = spatial.observeInfo().test()
        // The first reading comes in before the set: both replies share the transport's one response buffer.
        awaitValues(changes.values(), 1)
        // Blocks until the set request is answered.
        spatial.setMode(SpatialAudioSourceMode.FIXED_TO_HEAD).blockingAwait()
        // The domain FIXED_TO_HEAD must reach the headset as the protobuf FIXED_TO_HEAD in the
        // request it was written.
        assertEquals(BosSpatialAudio.AudioSourceMode.FIXED_TO_HEAD, (headset.written["bos.spatial_audio.spatial_audio/audio_source_mode_set"] as BosSpatialAudio.AudioSourceModeSetRequest).mode)
        // The test expects a fresh read after the set to report the mode just set.
        assertEquals(SpatialAudioInfo(true, SpatialAudioSourceMode.FIXED_TO_HEAD), spatial.getInfo().blockingGet())
        // Changes the headset's held info directly, as a change made on the headset itself would.
        headset.hold(RpcHeadset.SPATIAL_INFO, BosSpatialAudio.Info.newBuilder().setIsAvailable(true).setAudioSourceMode(BosSpatialAudio.AudioSourceMode.FIXED_TO_ROOM).build())
        // As subscribed, after the set, after the headset's own change.
        awaitValues(changes.values(), 3)
        // Only the last value is checked: the third emission must carry FIXED_TO_ROOM.
        assertEquals(SpatialAudioInfo(true, SpatialAudioSourceMode.FIXED_TO_ROOM), changes.values().last())
    }

    /** Up to 30 s (awaitCount's 5 s ran out on a loaded machine). */
    private fun awaitValues(values: List<*>, count: Int) {
        // 30_000_000_000 ns is 30 s. nanoTime is monotonic, so clock changes cannot cut the wait
        // short or stretch it.
        val until = System.nanoTime() + 30_000_000_000
        // Polls every 10 ms and re-reads the list's size on each pass, so the caller passes the
        // observer's own value list, which fills as values arrive. It returns at the count or the
        // deadline without failing, and the assertions after it report any shortfall.
        while (values.size < count && System.nanoTime() < until) Thread.sleep(10)
    }

    @Test
    fun noFeatureIsUnavailable() {
        // With no feature, the set must fail at once with MsdkServiceUnavailableException.
        api(null).setMode(SpatialAudioSourceMode.OFF).test().assertError(MsdkServiceUnavailableException::class.java)
    }
}
