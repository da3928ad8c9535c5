/*
 * Adds a requester to the controller's subscriber set and, only when no processing session is
 * active yet, starts one. The new session's configuration is built from the sound repository's
 * current intensity. The started session then goes to dispatchNewSession, which pushes its values
 * to that repository and keeps them in sync.
 */
package app.mimi3

import app.coroutines2.PresetRequest
import app.dispatch.ExperienceConfigApi
import app.logging.Logger2
import app.mimi2.MimiController
import app.mimi2.PeldeVexRepository
import app.personalization.PersonalizationSettings
import app.personalization.ProcessingConfiguration
import processing.ProcessingRepositoryImpl
import processing.StartSessionContinuation
import processing.execute
import provider.AnalyticsProvider

suspend fun activateSession(deps: MimiDependencies, requesterId: String) {
    // The intensity is read on every call but only used if a new session is started below. The
    // cast throws ClassCastException unless the repository is the concrete PeldeVexRepository.
    val intensityPercent: Int = (deps.peldeVexRepository as PeldeVexRepository).getIntensity()
    val mimi = deps.mimiRepository
    Logger2.instance.debug("PSMimi | Activating session for requester: $requesterId}")
    val set = mimi.subscribers
    // Because subscribers is a set, a requester that activates twice is held once, so a single
    // deactivation removes it.
    set.add(requesterId)
    // Only the activation that finds no session starts one; later requesters just join the
    // subscriber set.
    if (!MimiController.hasActiveSession()) {
        val defaultPresetName = PresetRequest(intensityPercent)
        val personalization = PersonalizationSettings(ExperienceConfigApi(defaultPresetName, 2))
        val config = ProcessingConfiguration(personalization)
        val processingRepository = AnalyticsProvider.instance.current().repository as ProcessingRepositoryImpl
        val session = processingRepository.activeSession.execute("activatingProcessingSession", StartSessionContinuation(processingRepository, config, null))
        // The new session's parameters reach the headset through the personal-sound repository.
        dispatchNewSession(DispatchMimiToMsdkUseCase(mimi, deps.peldeVexRepository), session)
    }
}
