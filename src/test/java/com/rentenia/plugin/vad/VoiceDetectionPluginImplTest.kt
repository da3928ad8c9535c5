@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.plugin.vad

import android.content.Context
import app.state.DeviceApiDataSource
import app.state.FlowChannels
import app.voice4.PowerState
import app.voice4.VoiceCommand
import app.voice4.VoiceConfig
import app.voice4.VoiceController
import app.voice4.VoiceSession
import dispatcherimpl.DefaultCoroutineDispatchers
import ixmelin.VadGateCollector
import ixmelin.VoiceControlManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import providers.ServiceInitializer
import voice.VoiceConfigurationMapper
import kotlin.jvm.internal.Ref
import kotlin.math.sin

/** F7: the on-device VAD plugin, once registered, gates the microphone audio that voice control hands to the recognizer. */
@RunWith(RobolectricTestRunner::class)
class VoiceDetectionPluginImplTest {

    /** The speech recognizer (an engine plugin): not reached by the gate. */
    private object NoRecognizer : VoiceController() {
        override fun clear() = Unit
        override fun getNames(voiceCommand: VoiceCommand): List<String> = emptyList()
        override suspend fun init(p0: Context, p1: Flow<ByteArray>, p2: StateFlow<Boolean>, p3: VoiceConfig) = Unit
        override fun isInitialized() = false
        override fun observeVoiceCommands(): Flow<*> = error("unused")
        override fun observeWakeWordRecognized(): Flow<*> = error("unused")
        override fun setState(powerState: PowerState) = Unit
        override fun setVoiceConfig(voiceConfig: VoiceConfig) = Unit
    }

    /** [ms] of 16 kHz 16-bit little-endian PCM: a 440 Hz tone, or silence. */
    private fun pcm(ms: Int, loud: Boolean) = ByteArray(ms * 32).also { bytes ->
        for (i in 0 until ms * 16) {
            val s = if (loud) (8000 * sin(2 * Math.PI * 440 * i / 16000)).toInt() else 0
            bytes[2 * i] = s.toByte(); bytes[2 * i + 1] = (s shr 8).toByte()
        }
    }

    @Test
    fun speechAndItsShortPausesPassWhileSilenceIsHeldBack() = runBlocking {
        VadPluginInitializer.register()
        // the manager as the voice-control locator builds it, with the session of kind 16
        val manager = VoiceControlManager(DeviceApiDataSource(), DefaultCoroutineDispatchers(), NoRecognizer,
            VoiceConfigurationMapper, FlowChannels(), ServiceInitializer(16)() as VoiceSession?)
        val now = System.currentTimeMillis()
        manager.lastTimestamp = now
        val passed = mutableListOf<ByteArray>()
        val gate = VadGateCollector(FlowCollector { passed += it }, manager, Ref.LongRef().apply { element = now }, Ref.BooleanRef(), Ref.BooleanRef())

        val silence = pcm(20, loud = false)
        val speech = pcm(20, loud = true)
        val pause = pcm(20, loud = false)
        gate.emit(silence)
        gate.emit(speech)
        gate.emit(pause)             // 20 ms pause within speech: still speech
        gate.emit(pcm(700, loud = false)) // 700 ms of silence ends it

        assertEquals(listOf(speech, pause), passed)
    }
}
