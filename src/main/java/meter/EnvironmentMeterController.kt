package meter

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.hte.HteEngineFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import theme2.ThemeSetup

/**
 * Manages HTE audio monitoring, input device selection,
 * and polling of the level display + peak rating detection.
 *
 * Holds its own [CoroutineScope] tied to the controller's lifecycle
 * so coroutines are cancelled when [stop] is called.
 */
class EnvironmentMeterController(private val context: Context, private val meter: ThemeSetup) : CoroutineScope {

	/**
	 * SupervisorJob keeps one failing polling loop from cancelling the other. Both loops run on
	 * the main thread.
	 */
	override val coroutineContext = Dispatchers.Main + SupervisorJob()

	internal var micAvailable = false

	/** Current loudness level, updated every 100 ms. */
	val levelLive = MutableLiveData<Float>()
	/** Latest rating, updated every 100 ms. */
	val ratingLive = MutableLiveData<AmbientLoudnessRating>()
	/** Most frequent rating over the last ten samples. */
	val thresholdLive = MutableLiveData<AmbientLoudnessRating>()

	// ── Input device selection ────────────────────────────────────────────────

	/**
	 * Iterates system audio inputs and selects the first `TYPE_BUILTIN_MIC`
	 * for ambient monitoring.
	 *
	 * @throws NoSuchElementException if there is no built-in microphone
	 */
	fun selectInputDevice() {
		val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
		// first throws NoSuchElementException when no built-in mic is listed.
		val builtInMic = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
			.first { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
		// This is the only place micAvailable is set, so stop skips the c_2 calls unless this ran.
		micAvailable = HteEngineFacade.createAmbientMonitor(context, builtInMic.id)
	}

	// ── Monitoring ───────────────────────────────────────────────────────────

	/**
	 * Starts ambient monitoring and both polling loops, unless HTE is already monitoring.
	 *
	 * @throws UnsupportedOperationException if the mic is used by another app
	 */
	fun startMonitoring(isRecording: Boolean) {
		// Returning early here means a second call never launches duplicate loops.
		if (HteEngineFacade.isMonitoring()) return

		// Check mic availability
		val hasMicAccess = run {
			var recorder: AudioRecord? = null
			try {
				// The probe uses 44100 Hz mono with a 44100-byte buffer. Invalid parameters throw
				// IllegalArgumentException, which is caught below.
				recorder = AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, 44100)
				if (recorder.state == AudioRecord.STATE_INITIALIZED) {
					// The mic counts as free only if the recorder starts out stopped and then
					// actually reaches the recording state.
					var available = recorder.recordingState == AudioRecord.RECORDSTATE_STOPPED
					recorder.startRecording()
					if (recorder.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
						recorder.stop()
						available = false
					}
					recorder.stop()
					available
				} else {
					Log.d("HTE", "Could not initialize Audio Record to check for mic availability ")
					false
				}
			} catch (e: IllegalArgumentException) {
				Log.d("HTE", "Could not initialize Audio Record to check for mic availability")
				false
			} finally {
				// The probe is released on every path, including uncaught exceptions, so it never
				// keeps holding the mic.
				recorder?.release()
			}
		}

		if (!hasMicAccess) throw UnsupportedOperationException("Mic is used by another app, could not start the AmbientMonitor")

		// The engine's ambient monitoring (not its tone test, which the response button starts); when it
		// does not start, no loops start and nothing is thrown.
		HteEngineFacade.startMonitoring()
		if (!HteEngineFacade.isMonitoring()) return

		// 100 ms level + rating polling loop
		val levelUpdater = LevelUpdater(this)
		launch { LoopRunner(levelUpdater::update).run() }
		val ratingPoster = RatingPoster(this)
		launch { LoopRunner(ratingPoster::poll).run() }

		if (isRecording) HteEngineFacade.startRecording()
	}

	/** Stops monitoring and cancels all coroutines. */
	fun stop() {
		if (micAvailable) {
			HteEngineFacade.stopMonitoring()
			HteEngineFacade.tearDownAmbientMonitor()
		}
		// Once this Job is cancelled, later launch calls in this scope start already cancelled.
		coroutineContext.cancel()
	}
}
