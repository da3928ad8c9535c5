/*
 * Checks that VoiceStateObserver asks the headset to start its mic stream once for each speech
 * report, and that it ends quietly when voice is not available. observer() picks a voice data
 * source from a DeviceConfig and wraps it in the SDK's voice facade and an Api. The test starts
 * observe() in the background and waits for its subscribe request. It then holds an info answer
 * and speech notifications on the headset and counts the streaming_start requests. Order matters
 * here: notifications are held only after the subscription exists, and the second speech report is
 * held only after the first stream has started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device5

import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.VoiceApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureServiceType.BOS_RPC
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.voice.data.VoiceDataProvider
import com.rentenia.sdk.android.api.voice.data.rpc.RpcVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.voice.feature.di.VoiceApiModule
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.unavailable.VoiceControlDataSourceUnavailable
import com.rentenia.sdk.android.api.voice.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceModeMapper
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceStreamStateMapper
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc.NotificationResponse.VADNotification
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.deviceConfig
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import com.rentenia.sdk.android.testing.until
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** F1: voice control opens the headset's mic stream each time the headset reports speech, via the SDK's voice facade on an RPC headset. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class VoiceStateObserverTest {
    /**
     * Common prefix of every voice-control RPC method that the test holds or counts.
     */
    private val vc = "bos.voice_control.voice_control"
    /**
     * Records subscribe requests in asked and streaming_start requests in sent, and answers from
     * what is held.
     */
    private val headset = rpcHeadset()

    /**
     * The config decides which lazy the module resolves. Only the unavailable source and the RPC
     * source build anything; every other one throws an AssertionError when resolved.
     */
    private fun observer(config: DeviceConfig): VoiceStateObserver {
        val module = VoiceApiModule()
        // Each resolution opens a new transport to the same headset, so every source built here
        // talks to one recorder.
        val rpc = Lazy { DataSourceModule.provideRpcVoiceDataSource(VoiceDataProvider(rpcTransport(headset), RpcVoiceRequestProvider()), VoiceModeMapper(), StateMapper(), VoiceStreamStateMapper()) }
        val no = Lazy<IVoiceControlDataSource> { throw AssertionError("not this source") }
        val chosen = module.provideVoiceApi(config, Lazy { VoiceControlDataSourceUnavailable() }, no, no, no, rpc, no, no)
        val voice: VoiceApi = module.provideVoiceRepository(chosen, TrampolineSchedulers, null, Observable.just(emptyList()), config)
        return VoiceStateObserver(fakeOf(Api::class.java, "voice" to voice))
    }

    /**
     * Holds a subscribe notification carrying v, which the open subscription receives as the
     * headset's next voice-activity report.
     */
    private fun vad(v: VADNotification) = headset.hold("$vc/subscribe", BosVoiceControlRpc.NotificationResponse.newBuilder().setVad(v).build())

    @Test
    fun eachDetectedSpeechStartsTheMicStreamAndAHeadsetWithoutVoiceEndsQuietly() = runBlocking {
        // Started UNDISPATCHED on Dispatchers.Unconfined, observe() runs on this thread up to its
        // first suspension before launch returns. It keeps running until the cancel below.
        val watching = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { observer(deviceConfig(FeatureType.VOICE to BOS_RPC)).observe() }
        // Holding speech before the subscription exists could let the report go unseen.
        until { "$vc/subscribe" in headset.asked }
        // Listening, as a headset that tells of speech is (it refuses a stream with voice control off).
        headset.hold("$vc/info", BosVoiceControlRpc.GetInfoResponse.newBuilder().setState(BosVoiceControlRpc.GetInfoResponse.State.STREAMING).build())
        vad(VADNotification.SPEECH_DETECTED)
        // The subscription may take the held speech when it registers: the next ones wait for it.
        until { headset.sent("$vc/streaming_start").size == 1 }
        // NONE is held between the two speech reports, so the second SPEECH_DETECTED follows a
        // non-speech state rather than repeating the first.
        vad(VADNotification.NONE)
        vad(VADNotification.SPEECH_DETECTED)
        until { headset.sent("$vc/streaming_start").size == 2 }
        // NONE started no extra stream: two speech reports, two streaming_start requests.
        assertEquals(2, headset.sent("$vc/streaming_start").size)
        // runBlocking waits for its children, so an observe() still running would keep the test
        // from ending.
        watching.cancel()

        // A config with no features leaves only the unavailable source. This call must return, not
        // throw, for the test to pass.
        observer(deviceConfig()).observe() // service unavailable: logged, not thrown
    }
}
