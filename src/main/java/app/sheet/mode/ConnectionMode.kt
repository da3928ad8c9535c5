package app.sheet.mode

import presets.ConnectionState2
import presets.CrusherThemePresets

/**
 * The latency modes offered in the low-latency sheet, in the order the sheet lists them. The
 * single switch of the sheet turns between [OFF] and [STANDARD].
 */
object ConnectionMode {
    @JvmField
    val OFF: ConnectionState2 = app.theme.crusher.DefaultConnection

    @JvmField
    val STANDARD: ConnectionState2 = CrusherThemePresets.expanded

    @JvmField
    val FULL: ConnectionState2 = CrusherThemePresets.standard
}
