package app.ui.shapes

/**
 * Creates the default value of a touch controls composition local.
 * @property kind which default value to create
 */
class ShapeFactory(private val kind: Int) : () -> Any {

    /**
     * Creates new default [TouchControlsColors] for [PRIMARY], otherwise new default [TouchControlsShapes].
     */
    override fun invoke(): Any = when (kind) {
        // Any kind other than PRIMARY, including SECONDARY, yields shapes, and each call builds a
        // new instance instead of sharing one.
        PRIMARY -> TouchControlsColors()
        else -> TouchControlsShapes()
    }

    companion object {
        private const val PRIMARY = 0
        private const val SECONDARY = 1

        /** Creates default touch controls colors. */
        val Primary = ShapeFactory(PRIMARY)

        /** Creates default touch controls shapes. */
        val Secondary = ShapeFactory(SECONDARY)
    }

}
