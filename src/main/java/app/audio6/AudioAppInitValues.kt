package app.audio6

import agent.AudioAppManifest
import rentanex.model.RentaNexInitValues

/**
 * Turns a loaded audio-app manifest into the values the feature shows (title, icon, wake words,
 * shortcuts) and keeps them.
 */
class AudioAppInitValues {

    /** The values of the last manifest given to [initialize]; null before. */
    var initValues: RentaNexInitValues? = null

    fun initialize(manifest: AudioAppManifest): RentaNexInitValues =
        RentaNexInitValues(
            title = manifest.ui.title,
            wakeWordIdentifiers = ArrayList(manifest.wakeWords.map { it.identifier }),
            iconImageUrl = manifest.ui.icon.url,
            backgroundColors = ArrayList(),
            shortcuts = manifest.shortcuts,
        ).also { initValues = it }
}
