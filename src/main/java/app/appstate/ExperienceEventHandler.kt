/*
 * Turns app kit events into the app's own experience-library state and events. invoke logs each
 * event and dispatches on its subtype. A firmware update rewrites the FOTA state and keeps the
 * required update. A selected language is matched against the firmware language list before it is
 * posted. Permission, browser and missing-permission events are posted again as app-side types. An
 * unsupported-experience event can be suppressed by brand settings, and otherwise its display name
 * is resolved and posted. Subtypes with no branch are only logged.
 */
package app.appstate

import app.bluetooth.ExperienceLibraryFirmware as FirmwareUpdate
import app.bluetooth.ExperienceLibraryState as FotaState
import app.bluetooth.LanguageUpdate
import app.appkit2.MissingPermissions
import app.experience.library.OpenBrowser
import app.appkit2.PermissionDenied
import app.appkit2.PermissionGranted
import app.appkit2.PermissionUnknown
import app.experience.library.UnsupportedExperienceOpened
import app.logging.Logger
import app.appkit2.FirmwareUpdateAvailable
import app.appkit2.LanguageSelected
import app.appkit2.PermissionState
import app.appkit2.ResourceIdentifier
import app.di12.AppContainer

class ExperienceEventHandler(
    val owner: AppInitializer
) {
    suspend fun invoke(event: PermissionState) {
        Logger.log("Experience event: $event")
        when (event) {
            is FirmwareUpdateAvailable -> {
                val manager = owner.experienceLibraryManager
                val version = event.version
                val url = event.firmware
                Logger.log("FOTA | Firmware update available: $version, $url")
                val fotaState = manager.fotaState
                val current = fotaState.value
                // Replaces only the available update and keeps the required one; fotaState and
                // lastFotaState end up holding the same object.
                val updated = FotaState(FirmwareUpdate(version, url), current.requiredFirmwareUpdate)
                fotaState.value = updated
                manager.lastFotaState = updated
            }

            is LanguageSelected -> {
                // When the firmware language info is null, the method returns without posting
                // anything.
                val languages = AppContainer.rentaNex.component.firmwareLanguagesFlow.value.getLanguagesInfo() ?: return
                // Only the first entry with a matching language is used, and a language missing
                // from the list is dropped silently. The remark comes from the firmware list,
                // while the firmware and version come from the event.
                val voice = languages.allLanguages.firstOrNull { it.language == event.language }
                if (voice != null) {
                    owner.experienceLibraryManager.events.post(
                        LanguageUpdate(
                            voice.language,
                            event.firmware,
                            event.version,
                            voice.remark
                        )
                    )
                }
            }

            is PermissionUnknown -> {
                // The three permission outcomes are posted as their shared INSTANCE objects, so no
                // data from the incoming event is carried over.
                owner.experienceLibraryManager.events.post(PermissionUnknown.INSTANCE)
            }

            is PermissionGranted -> {
                owner.experienceLibraryManager.events.post(PermissionGranted.INSTANCE)
            }

            is PermissionDenied -> {
                owner.experienceLibraryManager.events.post(PermissionDenied.INSTANCE)
            }
            is MissingPermissions -> {
                owner.experienceLibraryManager.events.post(MissingPermissions(event.permissions))
            }

            is app.appkit2.OpenBrowser -> {
                // The kit's OpenBrowser is converted to the experience-library OpenBrowser, and
                // only its url is kept.
                owner.experienceLibraryManager.events.post(OpenBrowser(event.url))
            }
            is app.appkit2.UnsupportedExperienceOpened -> {
                val hideUnsupported = owner.appProperties.brandConfig().hidesDisabledExperiences()
                // A null experienceId makes the let produce null, and that null is then checked
                // against the persisted disabled list.
                val isHiddenExperience = event.experienceId?.let { app.appkit2.Identifier(it) } in owner.appProperties.brandConfig()
                    .persistedDisabledExperiences()
                // The event is dropped only when both hold. For example, with hiding off, an
                // experience in the persisted disabled list is still posted.
                if (hideUnsupported && isHiddenExperience) {
                    return
                }

                // A ResourceIdentifier is resolved to a string through the app context, and any
                // other name uses its toString.
                val name = when (val experienceName = event.experienceName) {
                    is ResourceIdentifier -> owner.appContext.getString(experienceName.id)
                    else -> experienceName.toString()
                }
                owner.experienceLibraryManager.events.post(
                    UnsupportedExperienceOpened(
                        event.experienceId,
                        name
                    )
                )
            }

            else -> {}
        }
    }

}
