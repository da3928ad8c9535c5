package presets

/**
 * An audio latency (connection) mode offered in the low-latency sheet; the default connection is
 * one of them, the theme presets are the others.
 */
abstract class ConnectionState2

/** A latency mode that comes with a theme preset of its own. */
abstract class ThemePreset : ConnectionState2()
