package theme

import android.content.Context
import android.util.TypedValue

/** Built-in colours (ARGB) the theme tokens fall back to when the theme sets no attribute. */
object ThemeDefaults {
    const val brandPrimary: Int = 0xFFFFFFFF.toInt()
    const val brandSecondary: Int = 0xFFFF5A5A.toInt()
    const val brandTertiary: Int = 0xFF14BBD8.toInt()
    const val neutral: Int = 0xFF1B1B1B.toInt()
    const val neutralVariant: Int = 0xFF000000.toInt()
    const val outlineVariant: Int = 0xFF393838.toInt()
}

/**
 * Colours (ARGB) and sizes (sp/dp values) of the view-based screens, read from theme attributes by
 * resolveTokens(); the no-argument form holds the built-in defaults.
 */
class ThemeTokens(
    val text: Int = ThemeDefaults.brandPrimary,
    val textSecondary: Int = ThemeDefaults.brandPrimary,
    val textInvalid: Int = ThemeDefaults.brandSecondary,
    val textActive: Int = ThemeDefaults.brandTertiary,
    val textInactive: Int = ThemeDefaults.neutral,
    val bgDelimiterDefault: Int = ThemeDefaults.neutral,
    val bgDelimiterInvalid: Int = ThemeDefaults.brandPrimary,
    val bgLine: Int = ThemeDefaults.neutral,
    val bgOverlayLight: Int = ThemeDefaults.neutral,
    val bgOverlayNormal: Int = ThemeDefaults.neutral,
    val bgOverlayHeavy: Int = ThemeDefaults.neutralVariant,
    val bgNormal: Int = ThemeDefaults.neutralVariant,
    val bgElevated: Int = ThemeDefaults.neutral,
    val bgOcean: Int = ThemeDefaults.neutralVariant,
    val bgContainer: Int = ThemeDefaults.neutral,
    val bgActive: Int = ThemeDefaults.neutral,
    val bgInactive: Int = ThemeDefaults.brandPrimary,
    val bgInvalid: Int = ThemeDefaults.brandPrimary,
    val bgFloating: Int = ThemeDefaults.outlineVariant,
    val bgAccentsPrimary1: Int = ThemeDefaults.neutral,
    val bgAccentsPrimary2: Int = ThemeDefaults.brandPrimary,
    val bgBtnPrimary: Int = ThemeDefaults.neutral,
    val bgBtnPrimaryPressed: Int = ThemeDefaults.neutralVariant,
    val bgBtnIcon: Int = 0,
    val bgCard: Int = ThemeDefaults.brandPrimary,
    val bgAlpha: Int = ThemeDefaults.brandPrimary,
    val bgAlphaEl: Int = ThemeDefaults.brandPrimary,
    val bgReadinessEl: Int = ThemeDefaults.neutral,
    val bgReadinessNeutral: Int = ThemeDefaults.brandPrimary,
    val bgReadinessActive: Int = ThemeDefaults.neutral,
    val bgLogin: Int = ThemeDefaults.brandPrimary,
    val bgBottomSheet: Int = ThemeDefaults.brandPrimary,
    val bgDialog: Int = ThemeDefaults.brandPrimary,
    val bgPopup: Int = ThemeDefaults.brandPrimary,
    val textSmall: Int = 16,
    val textNormal: Int = 20,
    val textLarge: Int = 12,
    val iconSmall: Int = 20,
    val iconMedium: Int = 20,
    val iconLarge: Int = 20,
)

/** The colour the context's theme sets for [attr], or [default] when it sets none. */
fun readColorAttr(context: Context, attr: Int, default: Int): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return default
    return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data
    else if (value.resourceId != 0) context.getColor(value.resourceId) else default
}

/** The whole-number size the context's theme sets for [attr] (in its own unit), or [default]. */
fun readIntAttr(context: Context, attr: Int, default: Int): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return default
    return when (value.type) {
        TypedValue.TYPE_DIMENSION -> TypedValue.complexToFloat(value.data).toInt()
        in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> value.data
        else -> default
    }
}
