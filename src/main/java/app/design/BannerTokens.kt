package app.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.AppTheme

/** The colours of a banner: its [background] and the tint of its icons ([icon]). */
class BannerColors(val background: Color, val icon: Color)

/** The colour tokens read through [appColors]. */
class DesignTokenColors(val banner: BannerColors)

/** The shape of a banner: the radius of its corners. */
class BannerDimensions(val cornerRadius: Dp)

/** The dimension tokens read through [appDimensions]. */
class DesignTokenDimensions(val banner: BannerDimensions)

/** The app theme's colours for banners: the card background with icons in the primary text colour. */
@Composable
@ReadOnlyComposable
fun appColors(): DesignTokenColors =
    DesignTokenColors(BannerColors(background = AppTheme.colors.cardBackground, icon = AppTheme.colors.textPrimary))

/** The app theme's dimensions for banners: the regular corner radius. */
@Composable
@ReadOnlyComposable
fun appDimensions(): DesignTokenDimensions =
    DesignTokenDimensions(BannerDimensions(cornerRadius = AppTheme.dimensions.cornerRadius.regular))
