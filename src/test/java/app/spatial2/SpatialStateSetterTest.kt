/*
 * Wires the SDK's spatial-audio stack by hand from its DI modules over a fake RPC headset, then
 * checks the app's capability on top of it. The file-level suppression gives the test access to
 * internal members of other modules. capability() builds the request provider, use cases, RPC data
 * source and mappers, lets ApiModule pick an implementation for a BOS_RPC feature, and wraps the
 * result in the transport repository. It hands that repository to SpatialAudioCapabilityImpl
 * through a fake Api whose spatialAudioApi returns it. Modes are set with SpatialStateSetter and
 * read with SpatialStateReader, both over one data source. The headset records each written
 * request and answers reads from the info it holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spatial2

import app.listening.ListeningMode
import app.device.RenteniaDataSource
import app.device5.SpatialAudioCapabilityImpl
import com.rentenia.appkitapi.spatial.SpatialAudioState
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.SpatialNoFixedToHead
import com.rentenia.sdk.android.api.spatialAudio.di.ApiModule
import com.rentenia.sdk.android.api.spatialAudio.di.DataProviderModule
import com.rentenia.sdk.android.api.spatialAudio.di.UseCaseModule
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioApiUnavailable
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioRpcDataSource
import com.rentenia.sdk.android.api.spatialAudio.mapper.DomainSpatialModeMapper
import com.rentenia.sdk.android.api.spatialAudio.mapper.SpatialAudioInfoMapper
import com.rentenia.sdk.android.api.spatialAudio.mapper.SpatialModeMapper
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** D5: the spatial-audio sheet's mode, set and read through the app's capability on the SDK's spatial facade over an RPC headset. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SpatialStateSetterTest {
    /**
     * Holds an info with isAvailable set, so reads report a working spatial-audio source until the
     * first test swaps it out.
     */
    private val headset = rpcHeadset().apply { hold(RpcHeadset.SPATIAL_INFO, BosSpatialAudio.Info.newBuilder().setIsAvailable(true).build()) }
    /**
     * A getter, so each access reads the request written most recently at this path and sees the
     * result of the latest set call.
     */
    private val mode get() = (headset.written["bos.spatial_audio.spatial_audio/audio_source_mode_set"] as BosSpatialAudio.AudioSourceModeSetRequest).mode

    private fun capability(features: List<ExtendedFeatureType>): SpatialAudioCapabilityImpl {
        // The BOS_RPC service type is what provideSpatialAudioApi gets to choose from among the
        // three lazies below.
        val feature = Feature(FeatureType.SPATIAL_AUDIO, FeatureServiceType.BOS_RPC)
        val requests = DataProviderModule().let { it.provideRpcRequestProvider(it.provideDataComponent()) }
        val useCases = UseCaseModule()
        val transport = rpcTransport(headset)
        // Wrapped in Lazy, so the RPC data source and its use cases are only built if the module
        // chooses this implementation.
        val rpc = Lazy<SpatialAudioApi> { SpatialAudioRpcDataSource(useCases.provideSetSpatialAudioLevelUseCase(transport, requests),
            useCases.provideGetSpatialAudioLevelUseCase(transport, requests), useCases.provideObserveSpatialAudioLevelUseCase(transport, requests),
            SpatialAudioInfoMapper(SpatialModeMapper()), DomainSpatialModeMapper()) }
        val module = ApiModule()
        // The candidates are an unavailable implementation, one that throws, and the RPC one. If
        // the throwing lazy is ever picked, the AssertionError fails the test.
        val chosen = module.provideSpatialAudioApi(feature, Lazy { SpatialAudioApiUnavailable() }, Lazy { throw AssertionError("mock") }, rpc)
        val spatial = module.provideSpatialAudioTransportRepository(chosen, TrampolineSchedulers, Observable.just(emptyList()), null, feature)
        // The features list is passed through unchanged; getSupportedStates() depends on it, as
        // the second test shows.
        return SpatialAudioCapabilityImpl(fakeOf(Api::class.java, "spatialAudioApi" to spatial), features)
    }

    @Test
    fun pickedModesReachTheHeadsetAndAreReadBack() = runBlocking {
        // A plain SPATIAL_AUDIO feature with no attributes, so every mode is allowed.
        val source = RenteniaDataSource(capability(listOf(ExtendedFeatureType.SPATIAL_AUDIO)))
        SpatialStateSetter(source).setSpatialState(ListeningMode.ROOM)
        // ROOM is written to the headset as FIXED_TO_ROOM and read back as ROOM. HEAD follows the
        // same round trip with FIXED_TO_HEAD.
        assertEquals(BosSpatialAudio.AudioSourceMode.FIXED_TO_ROOM, mode)
        assertEquals(ListeningMode.ROOM, SpatialStateReader(source).getSpatialState())
        SpatialStateSetter(source).setSpatialState(ListeningMode.HEAD)
        assertEquals(BosSpatialAudio.AudioSourceMode.FIXED_TO_HEAD, mode)
        assertEquals(ListeningMode.HEAD, SpatialStateReader(source).getSpatialState())
        SpatialStateSetter(source).setSpatialState(ListeningMode.CALIBRATION_NEEDED) // no such headset mode: off
        assertEquals(BosSpatialAudio.AudioSourceMode.OFF, mode)
        // A default protobuf Info has isAvailable false, so the reader now reports NOT_AVAILABLE
        // instead of a mode.
        headset.hold(RpcHeadset.SPATIAL_INFO, BosSpatialAudio.Info.getDefaultInstance())
        assertEquals(ListeningMode.NOT_AVAILABLE, SpatialStateReader(source).getSpatialState())
    }

    @Test
    fun headTrackingIsOfferedUnlessTheFeatureSaysNotFixedToHead() {
        // Without attributes the capability offers OFF, ROOM and HEAD, in that order.
        assertEquals(listOf(SpatialAudioState.OFF, SpatialAudioState.ROOM, SpatialAudioState.HEAD),
            capability(listOf(ExtendedFeatureType.SPATIAL_AUDIO)).getSupportedStates())
        // The same feature type, carrying the SpatialNoFixedToHead attribute, removes HEAD from
        // the offered states.
        val noHead = ExtendedFeatureType(FeatureType.SPATIAL_AUDIO.name, FeatureType.SPATIAL_AUDIO.name, attributes = listOf(SpatialNoFixedToHead))
        assertEquals(listOf(SpatialAudioState.OFF, SpatialAudioState.ROOM), capability(listOf(noHead)).getSupportedStates())
    }
}
