package app.theme

import kotlin.jvm.functions.Function0 as Supplier
import kotlin.jvm.internal.Lambda

/**
 * Создаёт объекты темы по умолчанию; что именно создаётся, задаёт [kind].
 */
public class ThemeFactory(arity: Int, @JvmField public val kind: Int) : Lambda<Any?>(arity), Supplier<Any?> {

    /**
     * Kinds 0, 1 and 2 select a fixed type, and every other value, negatives included, yields
     * RenteniaTypography. Each call builds a new instance.
     */
    override fun invoke():Any? {
        return when (kind) {
            0-> ThemeColors()
            1-> RenteniaColors()
            2-> RenteniaShapes()
            else-> RenteniaTypography()
        }
    }

    /**
     * Arity 0 matches the argument-free invoke.
     */
    companion object{
        @JvmField
        val colorsFactory = ThemeFactory(0, 0)
        @JvmField
        val extraColorsFactory = ThemeFactory(0, 1)
        @JvmField
        val dimensionsFactory = ThemeFactory(0, 2)
        @JvmField
        val textStylesFactory = ThemeFactory(0, 3)
    }
}
