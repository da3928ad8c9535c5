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
import com.rentenia.sdk.android.testing.FakeRpcHeadset
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class SpatialAudioTransportRepositoryTest {
    private var mode = BosSpatialAudio.AudioSourceMode.OFF
    private val headset = FakeRpcHeadset().apply {
        answer("bos.spatial_audio.spatial_audio/info_get") { BosSpatialAudio.Info.newBuilder().setIsAvailable(true).setAudioSourceMode(mode).build().toByteArray() }
        answer("bos.spatial_audio.spatial_audio/audio_source_mode_set") { mode = (it as BosSpatialAudio.AudioSourceModeSetRequest).mode; byteArrayOf(0) }
    }

    /** As ApiModule builds it; the RPC source on UseCaseModule's use cases and the data component's request provider. */
    private fun api(feature: Feature?): SpatialAudioApi {
        val requests = DataProviderModule().let { it.provideRpcRequestProvider(it.provideDataComponent()) }
        val useCases = UseCaseModule()
        val rpc = Lazy<SpatialAudioApi> { SpatialAudioRpcDataSource(useCases.provideSetSpatialAudioLevelUseCase(headset, requests),
            useCases.provideGetSpatialAudioLevelUseCase(headset, requests), useCases.provideObserveSpatialAudioLevelUseCase(headset, requests),
            SpatialAudioInfoMapper(SpatialModeMapper()), DomainSpatialModeMapper()) }
        val module = ApiModule()
        val chosen = module.provideSpatialAudioApi(feature, Lazy { SpatialAudioApiUnavailable() }, Lazy { throw AssertionError("mock") }, rpc)
        return module.provideSpatialAudioTransportRepository(chosen, TrampolineSchedulers, Observable.just(emptyList()), null, feature)
    }

    @Test
    fun setsReadsAndObservesTheModeOnAnRpcHeadset() {
        val spatial = api(Feature(FeatureType.SPATIAL_AUDIO, FeatureServiceType.BOS_RPC))
        val changes = spatial.observeInfo().test()
        spatial.setMode(SpatialAudioSourceMode.FIXED_TO_HEAD).test().assertComplete()
        assertEquals(BosSpatialAudio.AudioSourceMode.FIXED_TO_HEAD, mode)
        assertEquals(SpatialAudioInfo(true, SpatialAudioSourceMode.FIXED_TO_HEAD), spatial.getInfo().blockingGet())
        headset.notify("bos.spatial_audio.spatial_audio/info_get", BosSpatialAudio.Info.newBuilder().setIsAvailable(true).setAudioSourceMode(BosSpatialAudio.AudioSourceMode.FIXED_TO_ROOM).build())
        changes.assertValue(SpatialAudioInfo(true, SpatialAudioSourceMode.FIXED_TO_ROOM))
    }

    @Test
    fun noFeatureIsUnavailable() {
        api(null).setMode(SpatialAudioSourceMode.OFF).test().assertError(MsdkServiceUnavailableException::class.java)
    }
}
