package app.experience.library

/** A firmware update the experience library reported: its version and where to download it. */
data class FirmwareUpdate(val version: String, val url: String)

/** The experience library's firmware state: the update on offer and the firmware on the headset. */
data class FotaState(val availableUpdate: FirmwareUpdate?, val installedFirmware: FirmwareUpdate?)

/** Posted when an experience asks the app to open [url] in a browser. */
data class OpenBrowser(val url: String)

/** Posted when an experience the app cannot run was opened; [name] is its display name. */
data class UnsupportedExperienceOpened(val experienceId: String?, val name: String)
