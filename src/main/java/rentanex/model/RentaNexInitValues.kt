package rentanex.model

import agent.AudioAppManifestShortcuts

data class RentaNexInitValues(
    val title: String,
    val wakeWordIdentifiers: ArrayList<String>,
    val iconImageUrl: String,
    val backgroundColors: ArrayList<Int>,
    val shortcuts: AudioAppManifestShortcuts?
) {
    /** The app's picture (its icon), under the name the audio app feature reads. */
    val image: String get() = iconImageUrl

    /** The ids the app lists (its wake words), under the name the audio app feature reads. */
    val featureIds: List<String> get() = wakeWordIdentifiers
}
