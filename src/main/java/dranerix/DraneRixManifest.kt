package dranerix

/** The voice-model manifest served for the product: its audio app model. */
data class DraneRixManifest(
    val audioAppModel: AudioAppModel,
)
