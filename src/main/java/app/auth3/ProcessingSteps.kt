package app.auth3

import app.coroutines2.PresetRequest
import app.device.session.DeviceWorker
import app.processing.ProcessingStep
import kotlin.coroutines.Continuation

/** Loads the up/down preset of [request] through [source]'s personalization client ([upDownPreset]). */
internal class UpDownPresetContinuation(
    private val source: DeviceWorker,
    private val request: PresetRequest,
    completion: Continuation<*>?,
) : ProcessingStep {
    override suspend fun process(): Any? = upDownPreset(source, request)
}

/** Loads the personalization visualization of [source]. */
internal class PersonalizationContinuation(
    private val source: PersonalizationSource,
    completion: Continuation<*>?,
) : ProcessingStep {
    override suspend fun process(): Any? = source.loadVisualization()
}
