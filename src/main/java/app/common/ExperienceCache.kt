package app.common

import app.experiences2.ProvideExperiencesUseCase

/**
 * The minimal firmware version of the experience configuration that [useCase] last provided, or
 * null when none is held or the held one is outdated: the caller then syncs the configuration.
 * [licenseKey] is read first, so a missing core configuration fails here as it does in the sync.
 */
suspend fun runOn(useCase: ProvideExperiencesUseCase, licenseKey: suspend () -> String): String? {
    licenseKey()
    return useCase.cachedMinimalFwVersion()
}
