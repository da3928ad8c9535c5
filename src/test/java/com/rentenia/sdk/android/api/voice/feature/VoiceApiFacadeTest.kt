/*
 * Runs the voice API built the way VoiceApiModule builds it, over DataSourceModule's RPC source on
 * a simulated headset. api(config) lets the module pick a data source from the DeviceConfig: a
 * VOICE feature on BOS_RPC selects the RPC slot, and a config with no voice feature gets the
 * unavailable source. The tests cover setting the mode, enabling voice and starting the mic
 * stream; the failure path and the transport's command timeout; the unavailable error; and how
 * voice-activity notifications turn into stream states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.voice.feature

import com.rentenia.sdk.android.api.external.VoiceApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureServiceType.BOS_RPC
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.voice.data.VoiceDataProvider
import com.rentenia.sdk.android.api.voice.data.rpc.RpcVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.voice.feature.di.VoiceApiModule
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.unavailable.VoiceControlDataSourceUnavailable
import com.rentenia.sdk.android.api.voice.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceModeMapper
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceStreamStateMapper
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc.NotificationResponse.VADNotification
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.deviceConfig
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import com.rentenia.sdk.android.testing.until
import com.rentenia.sdk.android.transport.Transport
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
class VoiceApiFacadeTest {
    /**
     * Prefix of every voice-control RPC method path, as in "$vc/streaming_start" and
     * "$vc/subscribe".
     */
    private val vc = "bos.voice_control.voice_control"
    private val headset = rpcHeadset()
    /**
     * A single transport is kept as a field so a test can read its command timeout after api() has
     * used it.
     */
    private val transport = rpcTransport(headset)

    /** As VoiceApiModule builds it, with DataSourceModule's RPC source on the RPC data provider. */
    private fun api(config: DeviceConfig): VoiceApi {
        val module = VoiceApiModule()
        // The RPC data source is built only when the module resolves this Lazy, from the provider,
        // request builder and mappers that DataSourceModule takes.
        val rpc = Lazy { DataSourceModule.provideRpcVoiceDataSource(VoiceDataProvider(transport, RpcVoiceRequestProvider()), VoiceModeMapper(), StateMapper(), VoiceStreamStateMapper()) }
        // Filled into every slot the test does not expect the module to choose; resolving one
        // throws and fails the test.
        val no = Lazy<IVoiceControlDataSource> { throw AssertionError("not this source") }
        // The unavailable source is the first Lazy and the RPC source the fifth; which one the
        // module resolves depends on the config.
        val chosen = module.provideVoiceApi(config, Lazy { VoiceControlDataSourceUnavailable() }, no, no, no, rpc, no, no)
        // The repository wraps the chosen source and is the VoiceApi the tests call; it is given
        // an empty list stream and a null argument.
        return module.provideVoiceRepository(chosen, TrampolineSchedulers, null, Observable.just(emptyList()), config)
    }

    @Test
    fun setsModeEnablesVoiceAndStartsTheMicStreamOnAnRpcHeadset() {
        val voice = api(deviceConfig(FeatureType.VOICE to BOS_RPC))
        voice.setVoiceMode(VoiceMode.ALL).blockingAwait()
        // The mode set above is read back through the headset, so ALL must round-trip.
        assertEquals(VoiceMode.ALL, voice.getVoiceMode().blockingGet())
        voice.enableVoice().blockingAwait()
        voice.startStream().blockingAwait()
        // single() also fails if streaming_start was sent more than once; the request must ask for
        // the SPP channel.
        assertEquals(BosVoiceControlRpc.StreamingStartRequest.TransportChannel.SPP,
            (headset.sent("$vc/streaming_start").single() as BosVoiceControlRpc.StreamingStartRequest).channel)
    }

    @Test
    fun failedEnableRestoresTheDefaultTimeoutAndNoVoiceFeatureIsUnavailable() {
        val voice = api(deviceConfig(FeatureType.VOICE to BOS_RPC))
        headset.services -= "voice_control" // refused, as by a headset without voice control
        // The error comes back from the refused request; awaitDone bounds the wait so the test
        // fails after 5 seconds instead of hanging if no terminal event arrives.
        voice.enableVoice().test().awaitDone(5, TimeUnit.SECONDS).assertError(Exception::class.java)
        // The cast reaches the concrete Transport's commandTimeout, which must read 900 once the
        // failed enable is over.
        assertEquals(900L, (transport as Transport<*>).commandTimeout)
        // deviceConfig() with no features leaves the module no voice feature, so it resolves the
        // unavailable source and enabling fails with MsdkServiceUnavailableException.
        api(deviceConfig()).enableVoice().test().assertError(MsdkServiceUnavailableException::class.java)
    }

    @Test
    fun onlySpeechDetectedActivatesTheVoiceStream() {
        // Subscribes before any notification is held, so both emitted states are captured.
        val states = api(deviceConfig(FeatureType.VOICE to BOS_RPC)).observeVoiceState().test()
        // Holding a notification is only safe once the subscribe request has reached the headset.
        until { "$vc/subscribe" in headset.asked }
        // Each waits for the one before (the subscription may take the held one when it registers).
        listOf(VADNotification.SPEECH_DETECTED, VADNotification.NONE).forEachIndexed { i, vad ->
            headset.hold("$vc/subscribe", BosVoiceControlRpc.NotificationResponse.newBuilder().setVad(vad).build())
            // After the first hold it waits for 1 state, after the second for 2, so each
            // notification is consumed before the next replaces it.
            states.awaitCount(i + 1)
        }
        // SPEECH_DETECTED maps to ACTIVATED and NONE to DEACTIVATED, in that order.
        states.assertValues(VoiceStreamState.ACTIVATED, VoiceStreamState.DEACTIVATED)
    }
}
