package speech.recognition

import android.content.Context
import android.util.Log
import app.speech.ModelCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The lateinit fields must be assigned before a tag-0 init reads them, or access throws
 * UninitializedPropertyAccessException.
 */
class SttEngine {
	lateinit var context: Context
	lateinit var pcmDataFlow: Flow<ByteArray>
	lateinit var isInCallStateFlow: StateFlow<Boolean>
	var engineType: SheetFragment? = null
	var initialized: Boolean = false
	lateinit var api: SpeechToTextApi
	val modelCache = ModelCache(0)

	/**
	 * True once a tag-0 init has attached a model cache to the voice api (the check of
	 * SttCallable's kind 0); SpeechToTextPluginImpl.init polls it before applying the config.
	 */
	val modelsLoaded: Boolean
		get() = api.voiceApi().modelCache != null

	/** A failed model load: logged here; the error itself reaches the caller of init. */
	fun onInitError(error: Throwable) {
		Log.e("STT", "SpeechToText init failed", error)
	}

	fun clear() {
		// Only the first call after initialization tears down. Repeat calls do nothing until
		// initialized is set again.
		if (initialized) {
			Log.d("STT", "SpeechToText clear")
			initialized = false
			val voiceApi = api.voiceApi()
			if (voiceApi.interactor != null) {
				val interactor = voiceApi.requireInteractor()
				// Jobs are nulled after cancelling so the next run starts fresh ones.
				interactor.recognitionJob?.cancel(null)
				interactor.streamingJob?.cancel(null)
				interactor.recognitionJob = null
				interactor.streamingJob = null
				interactor.results.clear()
			}

			val models = modelCache.models
			// Iterate over a snapshot so entries can be removed from the live map
			for (key in LinkedHashMap(models).keys) {
				// Entries with no value or a null second element are removed without closing
				// anything.
				((models.remove(key) as? Pair<*, *>)?.second as? org.vosk.Model)?.close()
			}
		}
	}
}
