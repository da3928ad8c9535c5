/*
 * Checks end to end that the voice.enable command makes JieLiVoiceStreamPlugin start its
 * translation session once the headset reports voice. It also checks that an Opus frame fed to the
 * translation manager comes out of observePcmStream as PCM. The plug-in is the only entry in the
 * plug-in list given to both voice facades, and the config sends VOICE and VOICE_STREAMING to
 * plug-ins. The order of steps matters: the PCM collection starts first, the command is sent, the
 * test waits for a new headset listener before reporting voice, and waits for the session to run
 * before sending audio.
 */
package app.device6

import android.bluetooth.BluetoothManager
import android.content.Context
import app.device5.EnabledDeviceCustomTransferCapabilityProvider
import app.telvavio.RcspCommandManager
import calrelix.CoroutineRxScope
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.config.FeatureServiceType.PLUGIN
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.voice.feature.VoiceApiFacade
import com.rentenia.sdk.android.api.voice.feature.VoiceStreamApiFacade
import com.rentenia.sdk.android.api.voice.feature.domain.mock.VoiceStreamApiMockDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.unavailable.VoiceControlDataSourceUnavailable
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.deviceConfig
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.until
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.bluetooth.impl.rcsp.translation.TranslationImpl
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * F8: with voice enabled on the headset's capabilities, the headset's ACTIVATED voice state starts
 * the JieLi voice stream; the AI translation session then runs and the headset's recorded Opus
 * frames come out of the plug-in as PCM.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceStreamTranslationTest {

    @Test
    fun headsetAudioReachesTheTranslationAsPcm() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // init must come before getInstance, and the device is connected before the plug-in is
        // built.
        RCSPController.init(context, BluetoothOption())
        val controller = RCSPController.getInstance()
        controller.connectDevice(context.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice("00:11:22:33:44:55"))
        val plugin = JieLiVoiceStreamPlugin(controller, RcspCommandManager(controller))
        // Collection starts at once, before any audio is sent, so the first PCM block cannot be
        // missed. The 10 s timeout fails a stream that never produces one.
        val pcm = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { plugin.observePcmStream().first() } }
        // With both features served by PLUGIN, the facades are expected to turn to the plug-in
        // list rather than their own data sources.
        val config = deviceConfig(FeatureType.VOICE to PLUGIN, FeatureType.VOICE_STREAMING to PLUGIN)
        // The IO scope runs both the Rx bridge and the command launched below, and is cancelled at
        // the end.
        val plugins = Observable.just(listOf<CorePlugin>(plugin)); val scope = CoroutineScope(Dispatchers.IO); val rx = CoroutineRxScope(TrampolineSchedulers, scope)
        val api = fakeOf(Api::class.java, "voice" to VoiceApiFacade(VoiceControlDataSourceUnavailable(), TrampolineSchedulers, plugins, rx, config),
            "voiceStreaming" to VoiceStreamApiFacade(VoiceStreamApiMockDataSource(), TrampolineSchedulers, plugins, rx, config))
        // Listener count before the command, used to detect the listener that enabling voice adds.
        val listeners = JL_BluetoothManager.getInstance(context).eventListeners.size
        scope.launch { EnabledDeviceCustomTransferCapabilityProvider(api, emptyList(), DeviceInfo(), scope).sendCommand("voice.enable", emptyArray()) }
        // Reporting voice before that listener exists could go unseen.
        until { JL_BluetoothManager.getInstance(context).eventListeners.size > listeners }
        JL_BluetoothManager.getInstance(context).reportVoice(true)
        // Audio is sent only once the session is working.
        until { plugin.translation.isWorking() }
        assertTrue("the headset's voice did not start the stream", plugin.translation.isWorking())

        // 320 samples of a sine with amplitude 8000, stepping 0.3 rad per sample. At 16000 Hz this
        // is 20 ms, one Opus frame.
        val tone = ShortArray(320) { (8000 * Math.sin(it * 0.3)).toInt().toShort() }
        // The encoder is 16 kHz mono VoIP. encode returns the byte count written into the 400-byte
        // buffer, and copyOf trims the frame to that length.
        val frame = ByteArray(400).let { it.copyOf(OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).encode(tone, 0, 320, it, 0, it.size)) }
        (controller.translationManager as TranslationImpl).sendAudio(listOf(frame))
        // The first PCM block the plug-in emitted holds samples.
        assertTrue("no PCM from the headset's audio", pcm.await().first().isNotEmpty())
        // Stops the work still running on the IO scope, including the command launched on it.
        scope.cancel()
    }
}
