package app.theme

/**
 * The shape sizes of the Rentenia theme: the large and small corner radius (dp) and the corner
 * radii of the individual components.
 */
class RenteniaShapes(
    val largeRadius: Float = 20f,
    val smallRadius: Float = 8f,
    val cornerRadius: RenteniaCornerRadius = RenteniaCornerRadius(0f, 0f, 0f, 0f, 4 or 8 or 16 or 256),
) {
    /**
     * The form the theme writers use: a mask whose bits 3, 4 and 5 keep the default of
     * [largeRadius], [smallRadius] and [cornerRadius] (the lower bits stand for sizes the writers
     * never set); a null [cornerRadius] also keeps its default.
     */
    constructor(largeRadius: Float, smallRadius: Float, cornerRadius: RenteniaCornerRadius?, mask: Int) : this(
        if (mask and 8 != 0) DEFAULTS.largeRadius else largeRadius,
        if (mask and 16 != 0) DEFAULTS.smallRadius else smallRadius,
        if (mask and 32 != 0 || cornerRadius == null) DEFAULTS.cornerRadius else cornerRadius,
    )

    private companion object {
        val DEFAULTS = RenteniaShapes()
    }
}
