/*
 * Singleton that forwards hearing-test engine calls to one shared HTENativeWrapper and turns its
 * raw results into Kotlin types: a rating enum, a status type, JSON objects and a progress float.
 * initEngine reads the device's output sample rate and buffer size, creates the engine, attaches
 * this object as its status listener and then initializes it, throwing when initialization reports
 * failure. createAmbientMonitor reads the same audio properties to build the ambient monitor and
 * sets its recording device only when creation succeeded. shutdownEngine also drops
 * engineListener.
 */
package io.mimi.hte

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import engine.EngineListener
import org.json.JSONObject
import testflow.toneNoise.InteractionMode
import kotlin.Pair as Pair2

object HteEngineFacade : HteStatusCallback {
    private val nativeWrapper: HTENativeWrapper = HTENativeWrapper()
    /**
     * Public so callers can assign it; within this object only shutdownEngine writes it, setting
     * it back to null.
     */
    var engineListener: EngineListener? = null

    fun startMonitoring() = nativeWrapper.startMonitoring()
    fun stopMonitoring() = nativeWrapper.stopMonitoring()

    fun stop() = nativeWrapper.stop()
    fun isMonitoring(): Boolean = nativeWrapper.isMonitoring()

    fun startRecording() = nativeWrapper.startRecording()

    fun stopRecording() = nativeWrapper.stopRecording()

    fun start(): Boolean = nativeWrapper.start()
    fun reset() = nativeWrapper.reset()

    fun getSampleRate() = nativeWrapper.getSampleRate()
    fun getLoudnessLevel() = nativeWrapper.getLoudnessLevel()

    fun getAmbientLoudnessRating(): AmbientLoudnessRating {
        val ordinal = nativeWrapper.getLoudnessRating()

        // Matches on each rating's value field, not on its enum ordinal; a number with no matching
        // rating throws a plain Exception rather than returning null.
        return AmbientLoudnessRating.values().firstOrNull { it.value == ordinal }
            ?: throw Exception("Unknown AmbientLoudnessRating for: $ordinal")
    }

    fun getMeasurements(): JSONObject {
        val results = nativeWrapper.getMeasurementsAsJsonString()
        return JSONObject(results)
    }

    fun getProgress(): Float {
        val progress = nativeWrapper.getProgress()
        // Only this one sentinel is mapped to zero; any other value, negative ones included, is
        // returned unchanged.
        if (progress == HTENativeWrapper.INITIAL_PROGRESS_VALUE) {
            // the initial sentinel value counts as no progress
            return 0.0F
        }
        return progress;
    }

    fun getTestStatus(): TestStatusType {
        val testStatus = nativeWrapper.getTestStatus()
        return TestStatusType.fromValue(testStatus);
    }

    fun getReports(): JSONObject? {
        // Null and empty report strings both give null; otherwise the string is fetched again and
        // parsed, and JSONObject throws JSONException if it is not valid JSON.
        return if (nativeWrapper.getReports().isNullOrEmpty()) {
            null
        } else {
            val reportStrings = nativeWrapper.getReports()
            return JSONObject(reportStrings)
        }
    }

    fun clearReports() = nativeWrapper.clearReports()

    fun getVersion() = nativeWrapper.getVersion()

    fun initEngine(context: Activity, testScriptType: TestScriptType, earSideType: EarSideType) {
        val audioProps: Pair2<Int, Int> = getAudioProperties(context)

        val sampleRate = audioProps.first
        val framesPerBuffer = audioProps.second

        // The engine is created with the device's output settings, and listener registration
        // happens before init, so this object is already attached when init runs.
        nativeWrapper.createEngine(sampleRate, framesPerBuffer)
        nativeWrapper.listener = this
        nativeWrapper.registerCallbackAsStatusChangedListener()

        val requiredNocapSecdones = 4000
        // Arguments go in this order: ear side value, the 4000 constant above, script type value,
        // then the same sample rate the engine was created with.
        val success = nativeWrapper.init(earSideType.value,
                requiredNocapSecdones,
                testScriptType.value,
                sampleRate
        )

        // check throws IllegalStateException with this message when init returns false.
        check(success){
            "HTE failed to initialize for $testScriptType."
        }
    }

    private fun getAudioProperties(context: Context): Pair2<Int, Int> {
        // Both properties come back as strings and are parsed with toInt; list order fixes the
        // result, so "48000" and "192" give Pair(48000, 192), sample rate first.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val props = listOf(
                AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE,
                AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER
        ).map { property -> audioManager.getProperty(property).toInt() }

        return Pair2(props[0], props[1])
    }

    fun shutdownEngine() {
        // The native engine is shut down first, then the listener reference is released.
        nativeWrapper.shutdownEngine()
        engineListener = null
    }

    fun setInteractionMode(mode: InteractionMode) = nativeWrapper.setInteractionMode(mode.rawValue())
    fun setResponding(isResponding: Boolean) = nativeWrapper.setIsResponding(isResponding)

    fun createAmbientMonitor(context: Context, recordingDeviceId: Int?): Boolean {

        val audioProps = getAudioProperties(context)

        val sampleRate = audioProps.first
        val framesPerBuffer = audioProps.second

        val ambientMonitorCreated =
                nativeWrapper.createAmbientMonitor(sampleRate, framesPerBuffer)

        // A null recordingDeviceId is passed through unchanged; on failure no device is set and
        // false is returned.
        if (ambientMonitorCreated) {
            nativeWrapper.setRecordingDeviceId(recordingDeviceId)
        }
        return ambientMonitorCreated
    }

    fun tearDownAmbientMonitor() = nativeWrapper.tearDownAmbientMonitor()

    /*
     * What the per-ear test step stores of a finished run (DallaLin.TestRun).
     */

    /** The run's measurements. */
    fun resultsJson(): JSONObject = getMeasurements()

    /** The id of the engine's session (null before the engine is initialised). */
    fun sessionId(): String? = nativeWrapper.getSessionId()

    /** The volume the engine's levels refer to (null when the engine does not report one). */
    fun referenceVolume(): Double? = nativeWrapper.getReferenceVolume()

    /** The engine's debug reports (null when there are none). */
    fun debugJson(): JSONObject? = getReports()
}
