package usecase

import app.transport.dispatch.PeldeVexLoadUseCase

/**
 * The step that PeldeVexExperience.loadExperience runs on each personal-sound profile emission:
 * hands the profile to [useCase]. [continuation] is the compiled form's slot and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileUpdateAction(useCase: PeldeVexLoadUseCase, continuation: Any?): suspend (Any?) -> Unit =
    { profile -> useCase.onProfile(profile) }
