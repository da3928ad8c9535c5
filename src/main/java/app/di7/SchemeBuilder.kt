package app.di7

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme

/**
 * The default value of one of app.theme2's composition locals, chosen by [kind]: 7 the colour
 * scheme (ColorScheme), 8 the typography (TypographyScheme), 9 the shapes (ShapeScheme). Each is
 * Material 3's plain default; each call builds a new one.
 */
class SchemeBuilder(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        7 -> lightColorScheme()
        8 -> Typography()
        9 -> Shapes()
        else -> throw IllegalArgumentException("SchemeBuilder | no scheme of kind $kind")
    }
}
