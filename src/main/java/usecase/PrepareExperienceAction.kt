package usecase

import app.transport.dispatch.PeldeVexPrepareUseCase
import kotlinx.coroutines.CoroutineScope
import peldevex.PeldeVexProperties

/**
 * The block that PeldeVexExperience.prepareExperience runs on the background dispatcher: hands
 * the properties to [model]. [continuation] is the compiled form's slot and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PrepareExperienceAction(
    model: PeldeVexPrepareUseCase,
    properties: PeldeVexProperties,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = { model.prepare(properties) }
