/*
 * Holds the app's text styles as one immutable set of Compose TextStyle values, each fixing size,
 * weight, letter spacing and line height. It can be built with named arguments, or through the
 * secondary constructor, which takes nullable styles plus an int mask and resolves each slot
 * against a shared all-default instance. As a data class, copy can swap single styles, and
 * equality compares every style.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Headline sizes run from 36 sp down to 12 sp and paragraph sizes from 16 sp down to 8 sp.
 * Negative letter spacing is set only on the four larger headlines, and every line height exceeds
 * its font size.
 */
data class RenteniaTypography (
    val headlineExtraLarge: TextStyle = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.16666667F).sp,
        lineHeight = 44.sp
    ),
    val headlineLarge: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.16666667F).sp,
        lineHeight = 34.sp
    ),
    val headlineMedium: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.22222222F).sp,
        lineHeight = 28.sp
    ),
    val headlineSmall: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.125F).sp,
        lineHeight = 24.sp
    ),
    val headlineExtraSmall: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val headlineExtraSmallBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val paragraphLarge: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val paragraphMedium: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    ),
    val paragraphMediumBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    ),
    val paragraphExtraSmall: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val paragraphExtraExtraSmall: TextStyle = TextStyle(
        fontSize = 8.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 9.sp
    )
) {
    /**
     * The form the theme writers use: the styles of every property but headlineExtraLarge, in
     * declaration order, and a mask whose bit i (i = index of the property, headlineExtraLarge being
     * 0) keeps that property's default. A null style with its bit clear also keeps the default.
     */
    constructor(
        headlineLarge: TextStyle?,
        headlineMedium: TextStyle?,
        headlineSmall: TextStyle?,
        headlineExtraSmall: TextStyle?,
        headlineExtraSmallBold: TextStyle?,
        paragraphLarge: TextStyle?,
        paragraphMedium: TextStyle?,
        paragraphMediumBold: TextStyle?,
        paragraphExtraSmall: TextStyle?,
        paragraphExtraExtraSmall: TextStyle?,
        mask: Int,
    ) : this(
        DEFAULTS.headlineExtraLarge,
        pick(mask, 1, headlineLarge, DEFAULTS.headlineLarge),
        pick(mask, 2, headlineMedium, DEFAULTS.headlineMedium),
        pick(mask, 3, headlineSmall, DEFAULTS.headlineSmall),
        pick(mask, 4, headlineExtraSmall, DEFAULTS.headlineExtraSmall),
        pick(mask, 5, headlineExtraSmallBold, DEFAULTS.headlineExtraSmallBold),
        pick(mask, 6, paragraphLarge, DEFAULTS.paragraphLarge),
        pick(mask, 7, paragraphMedium, DEFAULTS.paragraphMedium),
        pick(mask, 8, paragraphMediumBold, DEFAULTS.paragraphMediumBold),
        pick(mask, 9, paragraphExtraSmall, DEFAULTS.paragraphExtraSmall),
        pick(mask, 10, paragraphExtraExtraSmall, DEFAULTS.paragraphExtraExtraSmall),
    )

    // The secondary constructor takes headlineExtraLarge straight from DEFAULTS, so bit 0 of the
    // mask is never read and that style cannot be changed through the mask form.
    private companion object {
        // With no arguments, overload resolution picks the primary constructor, because the
        // secondary one has no defaults, so building this instance never goes through pick.
        val DEFAULTS = RenteniaTypography()

        // Infix calls bind tighter than !=, so the test reads (mask and (1 shl index)) != 0.
        // Example: mask 6 (binary 110) sets bits 1 and 2, so headlineLarge and headlineMedium take
        // their defaults even when given, while index 3 with a non-null style returns that style.
        // Indexes here stop at 10, well under the 31 a single positive bit allows.
        fun pick(mask: Int, index: Int, given: TextStyle?, default: TextStyle): TextStyle =
            if (mask and (1 shl index) != 0 || given == null) default else given
    }
}
