/*
 * Runs the spatial-audio API over its RPC data provider on a simulated headset, with connection
 * state pushed through a subject. The headset starts with a held reply saying client audio
 * processing is supported. One test checks that connecting makes the API write the phone's HRTF
 * support to the headset, and that enabling HRTF processing writes an override. The other checks
 * how the held override reply becomes ON or OFF.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.device.dolby

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.device.dolby.data.rpc.DolbySpatialRpcDataProvider
import com.rentenia.sdk.android.device.dolby.data.rpc.DolbySpatialRpcRequestProvider
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import com.rentenia.sdk.android.testing.until
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class DolbySpatialApiImplTest {
    /**
     * Prefix of every spatial-audio RPC method path used below.
     */
    private val dolby = "bos.spatial_audio.dolby.spatial_audio_dolby"
    /**
     * The read-support reply is held up front, before the API exists, so it is in place whenever
     * the API asks.
     */
    private val headset = rpcHeadset().apply {
        hold("$dolby/read_client_dolby_audio_processing_support", BosSpatialAudioDolby.AudioGatewayHRTFSupport.newBuilder().setSupported(true).build())
    }
    /**
     * Connection changes are pushed by hand; a PublishSubject delivers only to observers already
     * subscribed.
     */
    private val connection = PublishSubject.create<ConnectionState>()
    /**
     * One API instance per test, over the shared headset's transport and the connection subject.
     */
    private val api = DolbySpatialApiImpl(DolbySpatialRpcDataProvider(rpcTransport(headset), DolbySpatialRpcRequestProvider()), connection, TrampolineSchedulers)

    @Test
    fun tellsTheHeadsetThePhonesHrtfSupportOnConnectAndSwitchesHeadsetHrtf() {
        connection.onNext(ConnectionState.CONNECTED)
        // The write follows the connect notification, so the test waits until the headset has
        // recorded it.
        until { headset.written["$dolby/set_client_dolby_audio_processing_support"] != null }
        val told = headset.sent("$dolby/set_client_dolby_audio_processing_support").single() as BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport
        assertFalse(told.supported) // no Dolby decoder on this phone
        api.enableGaltetoHRTFProcessing(State.ON).blockingAwait()
        // State.ON becomes exactly one set_hrtf_processing_override request with override set to
        // true.
        assertEquals(true, (headset.sent("$dolby/set_hrtf_processing_override").single() as BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride).override)
    }

    @Test
    fun headsetStateIsItsOverrideOrElseTheOppositeOfClientSupport() {
        // A held override of true is read back as ON.
        headset.hold("$dolby/read_hrtf_processing_override", BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse.newBuilder().setGaltetoOverride(true).build())
        assertEquals(State.ON, api.getGaltetoHRTFProcessingState().blockingGet())
        // The default instance carries an override of false.
        headset.hold("$dolby/read_hrtf_processing_override", BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse.getDefaultInstance())
        assertEquals(State.OFF, api.getGaltetoHRTFProcessingState().blockingGet()) // client processes HRTF, so the headset doesn't
    }
}
