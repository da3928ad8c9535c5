package app.theme

/**
 * The extra colour set of the Rentenia theme, the default of [RenteniaColorPalette.local] that
 * RenteniaTheme.getColors reads. The Java writers build it in the default-argument form: seven
 * packed colours, a flags word and a mask whose set bits keep the defaults (none of the seven
 * differs from the default then).
 */
class RenteniaColors(
    val colors: List<Long> = emptyList(),
) {
    constructor(
        first: Long,
        second: Long,
        third: Long,
        fourth: Long,
        fifth: Long,
        sixth: Long,
        seventh: Long,
        @Suppress("UNUSED_PARAMETER") flags: Int,
        mask: Int,
    ) : this(
        listOf(first, second, third, fourth, fifth, sixth, seventh)
            .filterIndexed { index, _ -> mask and (1 shl index) == 0 },
    )
}
