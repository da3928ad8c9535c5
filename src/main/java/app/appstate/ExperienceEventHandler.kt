package app.appstate

import app.experience.library.FirmwareUpdate
import app.experience.library.FotaState
import app.bluetooth.LanguageUpdate
import app.appkit2.MissingPermissions
import app.experience.library.OpenBrowser
import app.appkit2.PermissionDenied
import app.appkit2.PermissionGranted
import app.appkit2.PermissionUnknown
import app.experience.library.UnsupportedExperienceOpened
import app.logging.Logger

class ExperienceEventHandler(
    val owner: AppInitializer
) {
    /**
     * Translates each SDK event into ExperienceController state or a posted event; every event is
     * logged, and unmatched types are only logged.
     */
    suspend fun invoke(event: Si.Z_2) {
        Logger.log("Experience event: $event")
        when (event) {
            is Si.O_2 -> {
                val manager = owner.experienceLibraryManager
                val version = event.b
                val url = event.a
                Logger.log("FOTA | Firmware update available: $version, $url")
                val fotaState = manager.fotaState
                val current = fotaState.value
                // Replaces only the available update and keeps installedFirmware; fotaState and
                // lastFotaState end up holding the same object.
                val updated = FotaState(FirmwareUpdate(version, url), current.installedFirmware)
                fotaState.value = updated
                manager.lastFotaState = updated
            }

            is Si.Q_2 -> {
                val languages = (zi.l.f.F().C.value as dj.x_2).c()
                // Events for a language absent from allLanguages are dropped without posting
                // anything.
                val voice = languages.allLanguages.firstOrNull { it.language == event.b }
                if (voice != null) {
                    owner.experienceLibraryManager.events.post(
                        LanguageUpdate(
                            voice.language,
                            event.a,
                            event.c,
                            voice.remark
                        )
                    )
                }
            }

            is Si.M_2 -> {
                owner.experienceLibraryManager.events.post(PermissionUnknown)
            }

            is Si.K_2 -> {
                owner.experienceLibraryManager.events.post(PermissionGranted)
            }

            is Si.J_2 -> {
                owner.experienceLibraryManager.events.post(PermissionDenied)
            }
            is Si.S_2 -> {
                owner.experienceLibraryManager.events.post(MissingPermissions(event.a))
            }

            is Si.U_2 -> {
                owner.experienceLibraryManager.events.post(OpenBrowser(event.a))
            }
            is Si.X_2 -> {
                // Skipped only when hiding is on and the id is in the persisted disabled list;
                // otherwise the notice is posted.
                val hideUnsupported = zi.l.f.H().c
                val isHiddenExperience = event.a in owner.appProperties.brandConfig()
                    .persistedDisabledExperiences()
                if (hideUnsupported && isHiddenExperience) {
                    return
                }

                // The name is either taken directly or resolved as a string resource through
                // appContext.
                val name = when (val experienceName = event.b) {
                    is Si.k -> experienceName.a
                    is Si.j_2 -> owner.appContext.getString(experienceName.a)
                }
                owner.experienceLibraryManager.events.post(
                    UnsupportedExperienceOpened(
                        event.a,
                        name
                    )
                )
            }

            else -> {}
        }
    }

}
