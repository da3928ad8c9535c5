package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.google.common.util.concurrent.n_2
import graphics.ColorUtils

/**
 * Composable because it reads LocalContext.current, so it can only be called during composition.
 */
@Composable
fun resolveTokens(): ThemeTokens {
    val ctx = LocalContext.current
    val d = ThemeDefaults

    // Many tokens share these few defaults as fallbacks, so changing one default shifts every
    // token that falls back to it.
    val primary = d.brandPrimary
    val secondary = d.brandSecondary
    val tertiary = d.brandTertiary
    val neutral = d.neutral
    val neutralVariant = d.neutralVariant
    // Derived from primary with 0.5f passed as alpha; only bgContainer uses it as its fallback.
    val outline = ColorUtils.withAlpha(primary, 0.5f)
    val outlineVariant = d.outlineVariant
    val transparent = ColorUtils.TRANSPARENT

    // Each token is read from the theme attribute, falling back to the built-in default
    return ThemeTokens(
        text = n_2.l0(ctx, R.attr.textColor, primary),
        textSecondary = n_2.l0(ctx, R.attr.textSecondary, primary),
        textInvalid = n_2.l0(ctx, R.attr.error, secondary),
        textActive = n_2.l0(ctx, R.attr.textActive, tertiary),
        textInactive = neutral,
        bgDelimiterDefault = n_2.l0(ctx, R.attr.bgDelimiterDefault, neutral),
        bgDelimiterInvalid = n_2.l0(ctx, R.attr.bgDelimiterInvalid, primary),
        bgLine = n_2.l0(ctx, R.attr.bgLine, neutral),
        bgOverlayLight = n_2.l0(ctx, R.attr.bgOverlayLight, neutral),
        bgOverlayNormal = n_2.l0(ctx, R.attr.bgOverlayNormal, neutral),
        bgOverlayHeavy = n_2.l0(ctx, R.attr.bgOverlayHeavy, neutralVariant),
        bgNormal = n_2.l0(ctx, R.attr.bgNormal, neutralVariant),
        bgElevated = n_2.l0(ctx, R.attr.bgElevated, neutral),
        bgOcean = n_2.l0(ctx, R.attr.bgOcean, neutralVariant),
        bgContainer = n_2.l0(ctx, R.attr.bgContainer, outline),
        bgActive = n_2.l0(ctx, R.attr.bgActive, neutral),
        bgInactive = n_2.l0(ctx, R.attr.bgInactive, primary),
        bgInvalid = n_2.l0(ctx, R.attr.bgInvalid, primary),
        bgFloating = n_2.l0(ctx, R.attr.bgFloating, outlineVariant),
        bgAccentsPrimary1 = n_2.l0(ctx, R.attr.bgAccentsPrimary1, neutral),
        bgAccentsPrimary2 = n_2.l0(ctx, R.attr.bgAccentsPrimary2, primary),
        bgBtnPrimary = n_2.l0(ctx, R.attr.bgBtnPrimary, neutral),
        bgBtnPrimaryPressed = n_2.l0(ctx, R.attr.bgBtnPrimaryPressed, neutralVariant),
        bgBtnIcon = n_2.l0(ctx, R.attr.bgBtnIcon, transparent),
        bgCard = n_2.l0(ctx, R.attr.bgCard, primary),
        bgAlpha = n_2.l0(ctx, R.attr.bgAlpha, primary),
        bgAlphaEl = n_2.l0(ctx, R.attr.bgAlphaEl, primary),
        bgReadinessEl = n_2.l0(ctx, R.attr.bgReadinessEl, neutral),
        bgReadinessNeutral = n_2.l0(ctx, R.attr.bgReadinessNeutral, primary),
        bgReadinessActive = n_2.l0(ctx, R.attr.bgReadinessActive, neutral),
        bgLogin = n_2.l0(ctx, R.attr.bgLogin, primary),
        bgBottomSheet = n_2.l0(ctx, R.attr.bgBottomSheet, primary),
        bgDialog = n_2.l0(ctx, 2130968704, primary),
        bgPopup = n_2.l0(ctx, 2130968701, primary),

        textSmall = n_2.m0(ctx, R.attr.textSmall, 16),
        textNormal = n_2.m0(ctx, R.attr.textNormal, 20),
        textLarge = n_2.m0(ctx, R.attr.textLarge, 12),
        iconSmall = n_2.m0(ctx, R.attr.iconSmall, 20),
        iconMedium = n_2.m0(ctx, R.attr.iconMedium, 20),
        iconLarge = n_2.m0(ctx, R.attr.iconLarge, 20),
    )
}

/**
 * Built with the no-argument constructor rather than resolveTokens(), so it never reflects the
 * current context's theme attributes.
 */
val tokens = ThemeTokens()
