package app.device6

import android.bluetooth.BluetoothManager
import android.content.Context
import app.telvavio.RcspCommandManager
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
 * F8: while the JieLi voice stream runs, the AI translation session is running and the headset's
 * recorded Opus frames come out of the plug-in as PCM.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceStreamTranslationTest {

    @Test
    fun headsetAudioReachesTheTranslationAsPcm() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        RCSPController.init(context, BluetoothOption())
        val controller = RCSPController.getInstance()
        controller.connectDevice(context.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice("00:11:22:33:44:55"))
        val plugin = JieLiVoiceStreamPlugin(controller, RcspCommandManager(controller))
        val pcm = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { plugin.observePcmStream().first() } }
        plugin.startStreaming()
        assertTrue(plugin.translation.isWorking())

        val tone = ShortArray(320) { (8000 * Math.sin(it * 0.3)).toInt().toShort() }
        val frame = ByteArray(400).let { it.copyOf(OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).encode(tone, 0, 320, it, 0, it.size)) }
        (controller.translationManager as TranslationImpl).sendAudio(listOf(frame))
        assertTrue("no PCM from the headset's audio", pcm.await().first().isNotEmpty())
    }
}
