package app.defaults

import androidx.compose.material3.Shapes

/**
 * The default value of a theme's shapes composition local, chosen by [kind]: 2 the calibration
 * screens' shapes (calibration.theme.CalibrationShapes), Material 3's plain default shapes. Each
 * call builds a new one.
 */
class ShapeSpec(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> Shapes()
        else -> throw IllegalArgumentException("ShapeSpec | no shapes of kind $kind")
    }
}
