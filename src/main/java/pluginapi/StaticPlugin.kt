package pluginapi

/**
 * A built-in experience plugin: its id, title and image resources and tile colours are fixed
 * properties (app.plugins.StaticPluginObject pairs one with its configuration bundle).
 */
interface StaticPlugin {
    val id: String

    /** String resource of the title. */
    val title: Int

    /** Drawable resource of the tile image. */
    val image: Int

    /** Tile background colours (ARGB), top to bottom; null for the default. */
    val backgroundColor: List<Int>?

    /** Ids of the experiences (sub-features) this plugin also stands for. */
    val subFeatures: List<String>
}
