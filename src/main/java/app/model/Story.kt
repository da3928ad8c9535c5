package app.model

/** A store bundle's story: its preview image and video. */
data class Story(
    val thumbnailUri: String,
    val videoUri: String,
)
