/*
 * Turns the device profile's config into voice-control data: a list of config file names, and a
 * holder for one requested command. A command selects the value of the first config-map key whose
 * names contain it, and any miss falls back to the default config file.
 */
package app.voice.control

import app.core.holder.TaggedHolder
import rentenia.device.DeviceModelResolver
import devices.DeviceProfile
import rentenia.device.DeviceModel2

class VoiceControlProvider(
    private val deviceModelResolver: DeviceModelResolver,
    private val appProperties: DeviceProfile
) {

    fun getVoiceCommandNames(): List<String> {
        // A missing config gives an empty list. Otherwise the default file comes first, followed
        // by the map's values in iteration order, each cast to String.
        val flavorConfig = appProperties.getConfig() ?: return emptyList()

        return listOf(
            flavorConfig.getConfigFile(),
            *flavorConfig.getConfigMap().values.map { it as String }.toTypedArray()
        )
    }

    fun buildVoiceConfig(userVoiceCommand: String?): TaggedHolder {
        // Unlike getVoiceCommandNames, a missing config throws IllegalStateException here.
        val flavorConfig = appProperties.getConfig()
            ?: error("Voice control is not supported for this flavor")

        val wakeWord = flavorConfig.getBrand()

        val voiceCommandIdentifier = when {
            userVoiceCommand == null -> flavorConfig.getConfigFile()
            else -> {
                // Picks the first target whose names contain the requested command
                val index = flavorConfig.getConfigMap()
                    .keys
                    .firstOrNull { userVoiceCommand in (it as DeviceModel2).names }

                // Example: if no key lists the command, or its mapped value is null, the default
                // config file is used, the same as for a null command.
                index?.let { flavorConfig.getConfigMap()[it] as String? } ?: flavorConfig.getConfigFile()
            }
        }

        // Slots as DefaultLanguagePack reads them: name, pack folder (language), config file,
        // keyword model, wake-word model, asset folder.
        return TaggedHolder(
            wakeWord,
            "en-US",
            voiceCommandIdentifier,
            flavorConfig.getRecognizerModel(),
            flavorConfig.getSpeechModel(),
            flavorConfig.getVersion(),
        )
    }
}
