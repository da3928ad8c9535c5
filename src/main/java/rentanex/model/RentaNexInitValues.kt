package rentanex.model

import agent.AudioAppManifestShortcuts

data class RentaNexInitValues(
    val title: String,
    val wakeWordIdentifiers: ArrayList<String>,
    val iconImageUrl: String,
    val backgroundColors: ArrayList<Int>,
    val shortcuts: AudioAppManifestShortcuts?
)
