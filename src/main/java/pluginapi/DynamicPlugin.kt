package pluginapi

/**
 * An experience plugin loaded at run time: id, availability, title text, image path and tile
 * colours come from calls (app.plugins.DynamicPluginObject pairs one with its configuration
 * bundle; while [isAvailable] is false it has no model).
 */
interface DynamicPlugin {
    fun id(): String

    fun isAvailable(): Boolean

    /** Title text. */
    fun title(): String

    /** Image path or URL. */
    fun image(): String

    /** Tile background colours (ARGB), top to bottom; null for the default. */
    fun backgroundColor(): List<Int>?
}
