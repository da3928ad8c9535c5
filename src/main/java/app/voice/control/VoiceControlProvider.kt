package app.voice.control

import app.core.holder.TaggedHolder
import rentenia.device.DeviceModelResolver
import devices.DeviceProfile

class VoiceControlProvider(
    private val deviceModelResolver: DeviceModelResolver,
    private val appProperties: DeviceProfile
) {

    /**
     * Returns an empty list when the profile has no config. Otherwise the default identifier comes
     * first, followed by every target identifier in the map's iteration order.
     */
    fun getVoiceCommandNames(): List<String> {
        val flavorConfig = appProperties.getConfig() ?: return emptyList()

        return listOf(
            flavorConfig.defaultCommandIdentifier(),
            *flavorConfig.targetCommandIdentifiers().values.toTypedArray()
        )
    }

    /**
     * Throws IllegalStateException when the profile has no config, whereas getVoiceCommandNames
     * returns an empty list in that case.
     */
    fun buildVoiceConfig(userVoiceCommand: String?): TaggedHolder {
        val flavorConfig = appProperties.getConfig()
            ?: error("Voice control is not supported for this flavor")

        val wakeWord = flavorConfig.wakeWord()

        // A null command and a command that matches no target's names both resolve to the default
        // identifier.
        val voiceCommandIdentifier = when {
            userVoiceCommand == null -> flavorConfig.defaultCommandIdentifier()
            else -> {
                // Picks the first target whose names contain the requested command
                val index = flavorConfig.targetCommandIdentifiers()
                    .keys
                    .firstOrNull { userVoiceCommand in it.names }

                index?.let { flavorConfig.targetCommandIdentifiers()[it] } ?: flavorConfig.defaultCommandIdentifier()
            }
        }

        return TaggedHolder(
            wakeWord = wakeWord,
            language = "en-US",
            action = voiceCommandIdentifier,
            experience = flavorConfig.experience(),
            tokenServer = flavorConfig.tokenServer(),
            reportReadyCommandIdentifier = flavorConfig.reportReadyCommandIdentifier(),
        )
    }
}
