/*
 * Holds the URLs for a TTS package's assets; the voices, lexicon and dictionary directory URLs may
 * be null.
 */
package app.tts.model

public data class DraneRixTtsPackageAssets(
    val espeakNgDataUrl: String,
    val voicesUrl: String?,
    val lexiconUrl: String?,
    val dictDirUrl: String?,
    val modelUrl: String,
    val tokensUrl: String,
)
