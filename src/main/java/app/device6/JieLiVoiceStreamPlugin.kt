/*
 * Streams headset microphone audio. startStreaming sets up the Opus decoder, whose callback pushes
 * decoded packages into pcmFlow. It then enters the JieLi translation mode and starts the AI
 * translation session with the same mode and callback adapter. stopStreaming exits the mode and
 * stops the session. The shared streaming flag turns repeated starts or stops into no-ops. Voice
 * detection state is read and written with single RCSP commands.
 */
package app.device6

import commands.CommandCatalog
import app.device.TransformingFlow
import app.device6.PcmStreamCallback as ExperienceController
import kotlinx.coroutines.flow.flow
import app.telvavio.RcspCommandManager
import app.translation.AiTranslationSession
import app.device6.ExitModeCallback as PublicationManager
import com.rentenia.sdk.android.api.external.plugin.CorePluginVoiceStream
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.translation.TranslationMode
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.bluetooth.impl.rcsp.translation.TranslationImpl
import com.jieli.jl_audio_decode.opus.OpusManager
import com.jieli.jl_audio_decode.opus.model.OpusOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.atomic.AtomicBoolean

internal class JieLiVoiceStreamPlugin(
    private val rcspController: RCSPController,
    private val commandDispatcher: RcspCommandManager
) : CorePluginVoiceStream {
    private val streaming = AtomicBoolean(false)
    /** The streaming flag, as the enter-mode callback ([TranslationCallbackAdapter]) clears it on an error. */
    val isTranslating get() = streaming
    /**
     * With replay = 1, a new collector receives the latest decoded package at once.
     * observePcmStream exposes the flow read-only.
     */
    private val pcmFlow = MutableSharedFlow<OpusVoicePackage>(replay = 1)
    val opusManager = OpusManager()
    /** The AI translation session on this stream: it runs while the headset streams and is written the headset's audio. */
    val translation = AiTranslationSession()
    /**
     * The cast runs on first use in startStreaming or stopStreaming. A translationManager of
     * another type throws ClassCastException at that point.
     */
    private val translationImpl by lazy<TranslationImpl> {
        rcspController.translationManager as TranslationImpl
    }

    /**
     * True only when the first reply byte is 1. An empty reply throws
     * ArrayIndexOutOfBoundsException.
     */
    override suspend fun getVoiceDetectionState() = (
        commandDispatcher.requestCommand("JieLiVoiceStreamPlugin getVoiceDetectionState",
                                         CommandCatalog.cmdOp12Arg0.value as CommandBase
        ) as ByteArray
        )[0].toInt().let { it == 1 }

    override fun observePcmStream(): Flow<OpusVoicePackage> {
        return pcmFlow.asSharedFlow()
    }

    override fun observeVoiceStreamState(): Flow<Boolean> {
        // The headset's voice frames (first byte 93, which TransformingFlow kind 3 keeps) carry the
        // in-use flag in their second byte: 1 is in use.
        val voiceEvents = TransformingFlow(commandDispatcher.observeDeviceCommands(), 3)
        return flow {
            voiceEvents.collect { event ->
                emit((event as ByteArray)[1] == 0x01.toByte())
            }
        }
    }

    override suspend fun setVoiceDetectionState(enable: Boolean) {
        commandDispatcher.sendCommand("JieLiVoiceStreamPlugin setVoiceDetectionState",
                                      if (enable) CommandCatalog.supplier27.value else CommandCatalog.supplier29.value
        )
    }

    override suspend fun startStreaming() {
        if (streaming.get()) return
        val decodeCallback = ExperienceController(pcmFlow)
        val cfg = OpusOption()
        // Start the Opus stream decoder unless one is already running
        if (!opusManager.s0()) {
            opusManager.g = decodeCallback
            opusManager.t0(1, cfg)
        } else {
            SdkLog.i("decodeOpusStream onError : -1003, Decoding Stream is working, please don't open again.")
        }
        val mode = TranslationMode(1, 2, 1, 16000)
        mode.recordingStrategy = 1
        val session = TranslationCallbackAdapter(this)
        translationImpl.enterMode(mode, session)
        translation.startTranslating(mode, session)
        // Set last, so if enterMode or startTranslating throws, the flag stays false and a later
        // start tries again.
        streaming.set(true)
    }

    override suspend fun stopStreaming() {
        if (!streaming.get()) return
        // Exits through ExitModeCallback, imported as PublicationManager, which receives this
        // plugin. The flag is cleared only after both stop calls return.
        translationImpl.exitMode(PublicationManager(this))
        translation.stopTranslating()
        streaming.set(false)
    }
}
