package app.bluetooth

/** A firmware version of the headset and where to download it. */
data class ExperienceLibraryFirmware(val version: String?, val url: String)
