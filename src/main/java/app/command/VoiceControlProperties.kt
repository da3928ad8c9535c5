/*
 * Voice control settings: command sections plus flags for cleanup, auto-load, autostart and
 * warnings.
 */
package app.command

data class VoiceControlProperties(
    val commandSections: List<CommandSection>,
    val cleanIxmeLinDirectory: Boolean,
    val autoLoadNetworkIxmeLin: Boolean,
    val autoStart: Boolean,
    val showWarnings: Boolean,
)
