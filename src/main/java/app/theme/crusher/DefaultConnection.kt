package app.theme.crusher

import presets.ConnectionState2
import presets.CrusherThemePresets

/** The standard latency mode: low-latency (game) mode off (the sheet's OFF option). */
@JvmField
val DefaultConnection: ConnectionState2 = CrusherThemePresets.reduced
