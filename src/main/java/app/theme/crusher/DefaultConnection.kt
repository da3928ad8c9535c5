package app.theme.crusher

import presets.ConnectionState2

/** The standard latency mode: low-latency (game) mode off. */
object DefaultConnection : ConnectionState2() {
    override fun toString(): String = "DefaultConnection"
}
