/*
 * Resolves the app's color and size tokens for Compose from the current Context's theme
 * attributes. Every token except textInactive is read through readColorAttr or readIntAttr. Each
 * falls back to a ThemeDefaults color, one of two derived colors, or a fixed integer. The
 * top-level tokens value is built apart from this, from ThemeTokens's own defaults, without
 * reading any theme.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import graphics.ColorUtils
import com.rentenia.earbuds.R

/**
 * This can only be called from composable code, since it reads LocalContext.current, and the
 * values follow that context's theme. Size fallbacks are plain integers; for example, textNormal
 * falls back to 20 and textLarge to 12.
 */
@Composable
fun resolveTokens(): ThemeTokens {
    val ctx = LocalContext.current
    val d = ThemeDefaults

    // primary is the fallback for most text tokens and many backgrounds. Changing the brand
    // primary in ThemeDefaults therefore shifts every such token whose attribute is missing.
    val primary = d.brandPrimary
    val secondary = d.brandSecondary
    val tertiary = d.brandTertiary
    val neutral = d.neutral
    val neutralVariant = d.neutralVariant
    // Only the bgContainer fallback uses this, so that token tracks brandPrimary at half alpha
    // when its attribute is absent.
    val outline = ColorUtils.withAlpha(primary, 0.5f)
    val outlineVariant = d.outlineVariant
    // Used only as the bgBtnIcon fallback.
    val transparent = ColorUtils.TRANSPARENT

    // Each token is read from the theme attribute, falling back to the built-in default
    return ThemeTokens(
        text = readColorAttr(ctx, R.attr.textColor, primary),
        textSecondary = readColorAttr(ctx, R.attr.textSecondary, primary),
        textInvalid = readColorAttr(ctx, R.attr.error, secondary),
        textActive = readColorAttr(ctx, R.attr.textActive, tertiary),
        textInactive = neutral,
        bgDelimiterDefault = readColorAttr(ctx, R.attr.bgDelimiterDefault, neutral),
        bgDelimiterInvalid = readColorAttr(ctx, R.attr.bgDelimiterInvalid, primary),
        bgLine = readColorAttr(ctx, R.attr.bgLine, neutral),
        bgOverlayLight = readColorAttr(ctx, R.attr.bgOverlayLight, neutral),
        bgOverlayNormal = readColorAttr(ctx, R.attr.bgOverlayNormal, neutral),
        bgOverlayHeavy = readColorAttr(ctx, R.attr.bgOverlayHeavy, neutralVariant),
        bgNormal = readColorAttr(ctx, R.attr.bgNormal, neutralVariant),
        bgElevated = readColorAttr(ctx, R.attr.bgElevated, neutral),
        bgOcean = readColorAttr(ctx, R.attr.bgOcean, neutralVariant),
        bgContainer = readColorAttr(ctx, R.attr.bgContainer, outline),
        bgActive = readColorAttr(ctx, R.attr.bgActive, neutral),
        bgInactive = readColorAttr(ctx, R.attr.bgInactive, primary),
        bgInvalid = readColorAttr(ctx, R.attr.bgInvalid, primary),
        bgFloating = readColorAttr(ctx, R.attr.bgFloating, outlineVariant),
        bgAccentsPrimary1 = readColorAttr(ctx, R.attr.bgAccentsPrimary1, neutral),
        bgAccentsPrimary2 = readColorAttr(ctx, R.attr.bgAccentsPrimary2, primary),
        bgBtnPrimary = readColorAttr(ctx, R.attr.bgBtnPrimary, neutral),
        bgBtnPrimaryPressed = readColorAttr(ctx, R.attr.bgBtnPrimaryPressed, neutralVariant),
        bgBtnIcon = readColorAttr(ctx, R.attr.bgBtnIcon, transparent),
        bgCard = readColorAttr(ctx, R.attr.bgCard, primary),
        bgAlpha = readColorAttr(ctx, R.attr.bgAlpha, primary),
        bgAlphaEl = readColorAttr(ctx, R.attr.bgAlphaEl, primary),
        bgReadinessEl = readColorAttr(ctx, R.attr.bgReadinessEl, neutral),
        bgReadinessNeutral = readColorAttr(ctx, R.attr.bgReadinessNeutral, primary),
        bgReadinessActive = readColorAttr(ctx, R.attr.bgReadinessActive, neutral),
        bgLogin = readColorAttr(ctx, R.attr.bgLogin, primary),
        bgBottomSheet = readColorAttr(ctx, R.attr.bgBottomSheet, primary),
        bgDialog = readColorAttr(ctx, 2130968704, primary),
        bgPopup = readColorAttr(ctx, 2130968701, primary),

        textSmall = readIntAttr(ctx, R.attr.textSmall, 16),
        textNormal = readIntAttr(ctx, R.attr.textNormal, 20),
        textLarge = readIntAttr(ctx, R.attr.textLarge, 12),
        iconSmall = readIntAttr(ctx, R.attr.iconSmall, 20),
        iconMedium = readIntAttr(ctx, R.attr.iconMedium, 20),
        iconLarge = readIntAttr(ctx, R.attr.iconLarge, 20),
    )
}

/**
 * Built from ThemeTokens's default arguments only, so it reflects neither any Context theme nor
 * resolveTokens.
 */
val tokens = ThemeTokens()
