package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every style is a default parameter, so callers can override one with copy() or named arguments
 * and keep the rest. Letter spacing is set in sp, an absolute width per character rather than a
 * fraction of font size, so -0.16666667.sp gives the same gap at 36 and 24 sp. Line heights are
 * taller than the font size, for example 24 sp text on 34 sp lines.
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
)
