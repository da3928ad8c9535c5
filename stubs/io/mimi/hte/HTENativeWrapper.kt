// Stand-in for the hearing-test engine's native wrapper (io.mimi.hte.HTENativeWrapper), whose
// JNI library is not in the tree or a registry. A plain engine that keeps the wrapper's state so
// the app's test flow can run: it is created, initialised, started and stopped and reports its
// status to the listener. It plays no sound; it measures from the user's answers: each tone is
// presented for TONE_MS at a level (dB HL) on the main looper's clock, and counts as heard when the
// user responded during it. A heard tone is followed by one 10 dB softer, a missed one by one 5 dB
// louder (from 40 dB); a frequency's threshold is the softest level heard just above a missed one
// (or the range's end). The script's frequencies done, it finishes; its measurements are the ear
// side, the script and each frequency's threshold.
package io.mimi.hte

import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject

class HTENativeWrapper {
    companion object {
        const val INITIAL_PROGRESS_VALUE: Float = -1f
        const val TONE_MS = 1500L
        private const val START_LEVEL = 40.0
        private const val MIN_LEVEL = -10.0
        private const val MAX_LEVEL = 100.0

        /** The frequencies (Hz) each script measures. */
        private fun frequenciesOf(script: Int): List<Double> = when (script) {
            TestScriptType.PTT.value, TestScriptType.PTT_6_OCT.value -> listOf(250.0, 500.0, 1000.0, 2000.0, 4000.0, 8000.0)
            TestScriptType.MT.value -> listOf(500.0, 1000.0, 2000.0, 4000.0)
            else -> listOf(1000.0)
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var earSide = EarSideType.BOTH.value
    private var script = TestScriptType.PTT.value
    private var frequencies = emptyList<Double>()
    private var level = START_LEVEL
    private var heardInTone = false
    private val heard = HashSet<Double>()
    private val missed = HashSet<Double>()
    private val thresholds = ArrayList<Pair<Double, Double>>()
    private val tone = Runnable { endTone() }

    var listener: HteStatusCallback? = null

    private var created = false
    private var initialised = false
    private var running = false
    private var monitoring = false
    private var recording = false
    private var ambientMonitor = false
    private var statusListenerRegistered = false
    private var sampleRate = 0
    private var framesPerBuffer = 0
    private var recordingDeviceId: Int? = null
    private var interactionMode = 0
    private var responding = false
    private var progress = INITIAL_PROGRESS_VALUE
    private var status = TestStatusType.IDLE
    private var reports: String? = null

    private fun setStatus(newStatus: TestStatusType) {
        status = newStatus
        if (statusListenerRegistered) listener?.onStatusChanged(newStatus.value)
    }

    fun createEngine(sampleRate: Int, framesPerBuffer: Int) {
        this.sampleRate = sampleRate
        this.framesPerBuffer = framesPerBuffer
        created = true
    }

    fun registerCallbackAsStatusChangedListener() {
        statusListenerRegistered = true
    }

    fun init(earSide: Int, requiredNocapMillis: Int, testScript: Int, sampleRate: Int): Boolean {
        if (!created || sampleRate <= 0) return false
        initialised = true
        this.earSide = earSide
        script = testScript
        sessionId = java.util.UUID.randomUUID().toString()
        progress = INITIAL_PROGRESS_VALUE
        setStatus(TestStatusType.IDLE)
        return true
    }

    fun start(): Boolean {
        if (!initialised) return false
        running = true
        progress = 0f
        frequencies = frequenciesOf(script)
        thresholds.clear()
        nextFrequency()
        setStatus(TestStatusType.RUNNING)
        return true
    }

    private fun nextFrequency() {
        level = START_LEVEL
        heard.clear()
        missed.clear()
        heardInTone = responding
        handler.postDelayed(tone, TONE_MS)
    }

    /** A tone ends: heard, the next is softer; missed, louder; a threshold found, the next frequency. */
    private fun endTone() {
        if (!running) return
        val wasHeard = heardInTone || responding
        if (wasHeard) heard += level else missed += level
        val threshold = when {
            wasHeard && (level - 5.0) in missed -> level
            !wasHeard && (level + 5.0) in heard -> level + 5.0
            wasHeard && level <= MIN_LEVEL -> MIN_LEVEL
            !wasHeard && level >= MAX_LEVEL -> MAX_LEVEL
            else -> null
        }
        if (threshold == null) {
            level = if (wasHeard) level - 10.0 else level + 5.0
            heardInTone = responding
            handler.postDelayed(tone, TONE_MS)
            return
        }
        thresholds += frequencies[thresholds.size] to threshold
        progress = thresholds.size.toFloat() / frequencies.size
        if (thresholds.size < frequencies.size) nextFrequency() else stop()
    }

    fun stop() {
        handler.removeCallbacks(tone)
        if (running) {
            running = false
            setStatus(TestStatusType.FINISHED)
        }
    }

    fun reset() {
        handler.removeCallbacks(tone)
        running = false
        thresholds.clear()
        progress = INITIAL_PROGRESS_VALUE
        reports = null
        setStatus(TestStatusType.IDLE)
    }

    fun shutdownEngine() {
        stop()
        created = false
        initialised = false
        statusListenerRegistered = false
        listener = null
    }

    fun startMonitoring() {
        monitoring = ambientMonitor
    }

    fun stopMonitoring() {
        monitoring = false
    }

    fun isMonitoring(): Boolean = monitoring

    fun startRecording() {
        recording = true
    }

    fun stopRecording() {
        recording = false
    }

    fun getSampleRate(): Int = sampleRate

    /** The ambient level in dB; silence while nothing is recorded. */
    fun getLoudnessLevel(): Float = 0f

    fun getLoudnessRating(): Int = AmbientLoudnessRating.QUIET.value

    fun getMeasurementsAsJsonString(): String = JSONObject()
        .put("earSide", EarSideType.values().first { it.value == earSide }.name)
        .put("testType", if (script == TestScriptType.MT.value || script == TestScriptType.MT_PRACTICE.value) "MT" else "PTT")
        .put("thresholds", JSONArray(thresholds.map { JSONObject().put("frequency", it.first).put("threshold", it.second) }))
        .toString()

    fun getProgress(): Float = progress

    fun getTestStatus(): Int = status.value

    fun getReports(): String? = reports

    fun clearReports() {
        reports = null
    }

    fun getVersion(): String = "stand-in"

    /** The id of the session that init started; null before. */
    private var sessionId: String? = null

    fun getSessionId(): String? = sessionId

    /** The reference volume of the measurements; none, as this engine plays no sound. */
    fun getReferenceVolume(): Double? = null

    fun setInteractionMode(mode: Int) {
        interactionMode = mode
    }

    fun setIsResponding(isResponding: Boolean) {
        responding = isResponding
        if (isResponding) heardInTone = true
    }

    fun createAmbientMonitor(sampleRate: Int, framesPerBuffer: Int): Boolean {
        ambientMonitor = sampleRate > 0 && framesPerBuffer > 0
        return ambientMonitor
    }

    fun setRecordingDeviceId(deviceId: Int?) {
        recordingDeviceId = deviceId
    }

    fun tearDownAmbientMonitor() {
        monitoring = false
        ambientMonitor = false
    }
}
