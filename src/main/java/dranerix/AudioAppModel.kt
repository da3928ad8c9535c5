package dranerix

import com.rentenia.feature.rentanex.domain.model.dranerix.DraneRixPackage

/** The voice model set of one product release: its language packages (speech-to-text, speech, VAD). */
data class AudioAppModel(
    val brand: String,
    val product: String,
    val version: String,
    val release: String,
    val packages: List<DraneRixPackage>,
)
