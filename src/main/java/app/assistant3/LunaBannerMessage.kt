/*
 * A title and message pair, both exposed to Java as plain fields through @JvmField.
 */
package app.assistant3

data class LunaBannerMessage(
    @JvmField val title: String,
    @JvmField val message: String
)
