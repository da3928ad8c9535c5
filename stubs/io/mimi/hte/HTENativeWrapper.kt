// Stand-in for the hearing-test engine's native wrapper (io.mimi.hte.HTENativeWrapper), whose
// JNI library is not in the tree or a registry. A plain engine that keeps the wrapper's state so
// the app's test flow can run: it is created, initialised, started and stopped, reports its
// status to the listener, and measures nothing (empty measurements, no reports).
package io.mimi.hte

class HTENativeWrapper {
    companion object {
        const val INITIAL_PROGRESS_VALUE: Float = -1f
    }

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
        sessionId = java.util.UUID.randomUUID().toString()
        progress = INITIAL_PROGRESS_VALUE
        setStatus(TestStatusType.IDLE)
        return true
    }

    fun start(): Boolean {
        if (!initialised) return false
        running = true
        progress = 0f
        setStatus(TestStatusType.RUNNING)
        return true
    }

    fun stop() {
        if (running) {
            running = false
            setStatus(TestStatusType.FINISHED)
        }
    }

    fun reset() {
        running = false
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

    fun getMeasurementsAsJsonString(): String = "{}"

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

    /** The reference volume of the measurements; none, as this engine measures nothing. */
    fun getReferenceVolume(): Double? = null

    fun setInteractionMode(mode: Int) {
        interactionMode = mode
    }

    fun setIsResponding(isResponding: Boolean) {
        responding = isResponding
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
