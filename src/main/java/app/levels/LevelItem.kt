package app.levels

/** A card of the feed: its title, the link a tap opens (none: not clickable), its image and icon. */
data class LevelItem(
    val title: String,
    val actionUrl: String?,
    val imageUrl: String?,
    val iconUrl: String?,
)
