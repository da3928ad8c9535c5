/*
 * Defines the design system's typography, dimensions, shapes, icons and control colours, the
 * static composition locals that carry them, and the AppTheme object that provides and reads them.
 * AppTheme { } builds the dark palette, provides all five locals and wraps content in a Material 3
 * dark colour scheme mapped from that palette. Accessors read the locals back, while palette,
 * components and backgroundColors build a derived view from the current colours on every read. A
 * second family takes a Composer and a changed flag directly; its invoke provides the locals
 * through Compose's internal API but applies no MaterialTheme.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Text styles of the design system. */
@Immutable
class AppTypography(
    val headline: TextStyle,
    val headline6: TextStyle,
    val heading: TextStyle,
    val title: TextStyle,
    val sectionHeader: TextStyle,
    val sectionTitle: TextStyle,
    val body: TextStyle,
    val bodySmall: TextStyle,
    val caption: TextStyle,
    val label: TextStyle,
    val button: TextStyle,
    val small: TextStyle,
    val mini: TextStyle,
) {
    /**
     * h and style are aliases of headline and body.
     */
    val h: TextStyle get() = headline
    val style: TextStyle get() = body
    /** [body] in semi-bold, for emphasised body text. */
    val bodyEmphasized: TextStyle get() = body.copy(fontWeight = FontWeight.SemiBold)
    /** The Material names some screens read: medium body is [body], large body 16 sp, small label [small] in medium weight. */
    val bodyMedium: TextStyle get() = body
    /**
     * Copies body at 16 sp on 22 sp lines and keeps its Normal weight. bodyEmphasized, by
     * contrast, keeps 14 sp and changes only the weight.
     */
    val bodyLarge: TextStyle get() = body.copy(fontSize = 16.sp, lineHeight = 22.sp)
    /**
     * small's 12 sp Normal style with its weight raised to Medium.
     */
    val labelSmall: TextStyle get() = small.copy(fontWeight = FontWeight.Medium)

    companion object {
        fun default(): AppTypography {
            // Builds a TextStyle from sizes in sp and a weight. Font family and colour stay
            // unspecified.
            fun style(size: Int, line: Int, weight: FontWeight) =
                TextStyle(fontSize = size.sp, lineHeight = line.sp, fontWeight = weight)
            // headline6 and title are equal styles, as are sectionHeader and sectionTitle. body is
            // 14 sp on 20 sp lines, which AppText uses by default.
            return AppTypography(
                headline = style(28, 34, FontWeight.Bold),
                headline6 = style(20, 26, FontWeight.SemiBold),
                heading = style(24, 30, FontWeight.Bold),
                title = style(20, 26, FontWeight.SemiBold),
                sectionHeader = style(16, 22, FontWeight.SemiBold),
                sectionTitle = style(16, 22, FontWeight.SemiBold),
                body = style(14, 20, FontWeight.Normal),
                bodySmall = style(13, 18, FontWeight.Normal),
                caption = style(12, 16, FontWeight.Medium),
                label = style(14, 18, FontWeight.Medium),
                button = style(16, 20, FontWeight.SemiBold),
                small = style(12, 16, FontWeight.Normal),
                mini = style(10, 14, FontWeight.Normal),
            )
        }
    }
}

/** Sizes of the design system. */
@Immutable
class CornerRadii(val small: Dp, val regular: Dp, val medium: Dp, val large: Dp)

/**
 * smallCornerRadius defaults to 12 dp, and default() leaves it so.
 */
@Immutable
class ButtonDimensions(val cornerRadius: Dp, val textSize: TextUnit, val capPadding: Dp, val smallCornerRadius: Dp = 12.dp)

/**
 * itemCornerRadius is a plain Float, not a Dp; default() sets 16f.
 */
@Immutable
class SettingsDimensions(val itemCornerRadius: Float, val iconButtonSize: Dp)

@Immutable
class TileDimensions(val cornerRadius: Dp)

@Immutable
class SpacingDimensions(val small: Dp, val medium: Dp, val large: Dp)

@Immutable
class SizeDimensions(val small: Dp, val medium: Dp, val large: Dp, val extraLarge: Dp)

@Immutable
class SlotDimensions(val iconSize: Dp)

@Immutable
class AppDimensions(
    val cornerRadius: CornerRadii,
    val button: ButtonDimensions,
    val settings: SettingsDimensions,
    val tile: TileDimensions,
    val spacing: SpacingDimensions,
    val sizes: SizeDimensions,
    val slot: SlotDimensions,
) {
    companion object {
        /**
         * AppShapes.from and provided() derive the provided shapes from these values.
         */
        fun default() = AppDimensions(
            cornerRadius = CornerRadii(small = 8.dp, regular = 12.dp, medium = 16.dp, large = 24.dp),
            button = ButtonDimensions(cornerRadius = 28.dp, textSize = 16.sp, capPadding = 16.dp),
            settings = SettingsDimensions(itemCornerRadius = 16f, iconButtonSize = 40.dp),
            tile = TileDimensions(cornerRadius = 16.dp),
            spacing = SpacingDimensions(small = 8.dp, medium = 16.dp, large = 24.dp),
            sizes = SizeDimensions(small = 24.dp, medium = 16.dp, large = 48.dp, extraLarge = 120.dp),
            slot = SlotDimensions(iconSize = 24.dp),
        )
    }
}

/** Shapes of the design system. */
@Immutable
class ButtonShapes(val radius: Dp, val medium: Shape)

@Immutable
class CardShapes(val corner: Dp)

@Immutable
class RoundedShapes(val small: Shape, val large: Shape)

@Immutable
class AppShapes(val button: ButtonShapes, val card: CardShapes, val rounded: RoundedShapes) {
    companion object {
        /**
         * For example, with default dimensions the button shape rounds by 28 dp, card keeps 16 dp
         * as a bare Dp, and rounded uses 8 dp and 24 dp.
         */
        fun from(d: AppDimensions) = AppShapes(
            button = ButtonShapes(d.button.cornerRadius, RoundedCornerShape(d.button.cornerRadius)),
            card = CardShapes(d.cornerRadius.medium),
            rounded = RoundedShapes(RoundedCornerShape(d.cornerRadius.small), RoundedCornerShape(d.cornerRadius.large)),
        )
    }
}

/** Drawable resources of the theme's standard icons. */
@Immutable
class AppIcons(val header: Int, val close: Int, val arrow: Int, val warning: Int) {
    /** The spatial-audio sheet's header icon: the theme's [header] icon. */
    val spatialAudio: Int get() = header

    /** The information icon of info banners. */
    val info: Int get() = android.R.drawable.ic_dialog_info

    companion object {
        /**
         * Only framework drawables from android.R. The default header is ic_dialog_info, the same
         * drawable info returns.
         */
        fun default() = AppIcons(
            header = android.R.drawable.ic_dialog_info,
            close = android.R.drawable.ic_menu_close_clear_cancel,
            arrow = android.R.drawable.ic_media_play,
            warning = android.R.drawable.ic_dialog_alert,
        )
    }
}

@Immutable
class SwitchColors(val thumb: Color, val track: Color)

/** Colours of ready-made controls. */
@Immutable
class AppComponents(val switchColors: SwitchColors) {
    companion object {
        /**
         * thumb is text.primary, and track is accent.primary.
         */
        fun from(c: AppColors) = AppComponents(SwitchColors(thumb = c.text.primary, track = c.accent.primary))
    }
}

/**
 * Static locals: providing a different value recomposes the whole providing subtree. The factories
 * give the same dark palette and defaults that AppTheme provides, so reads outside AppTheme still
 * get those values.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors.dark() }
val LocalAppTypography = staticCompositionLocalOf { AppTypography.default() }
val LocalAppDimensions = staticCompositionLocalOf { AppDimensions.default() }
/**
 * Built from its own AppDimensions.default(). provided() instead derives shapes from the
 * dimensions it receives, keeping the two consistent.
 */
val LocalAppShapes = staticCompositionLocalOf { AppShapes.from(AppDimensions.default()) }
val LocalAppIcons = staticCompositionLocalOf { AppIcons.default() }

/**
 * The app's design system: `AppTheme { content }` provides colours, text styles, sizes, shapes and
 * icons to [content] (and a matching Material 3 theme); the accessors read them back. The forms
 * taking a [Composer] serve callers that pass the composer themselves.
 */
object AppTheme {

    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    val dimensions: AppDimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current

    /**
     * dimens is a second name for dimensions.
     */
    val dimens: AppDimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current

    val shapes: AppShapes
        @Composable @ReadOnlyComposable get() = LocalAppShapes.current

    val icons: AppIcons
        @Composable @ReadOnlyComposable get() = LocalAppIcons.current

    /**
     * Allocates a new AppPalette from the current colours on every read. components and
     * backgroundColors do the same.
     */
    val palette: AppPalette
        @Composable @ReadOnlyComposable get() = AppPalette.from(LocalAppColors.current)

    val components: AppComponents
        @Composable @ReadOnlyComposable get() = AppComponents.from(LocalAppColors.current)

    val backgroundColors: ThemeBackgrounds
        /**
         * The JvmName keeps this getter apart from getBackgroundColors() below, which would
         * otherwise compile to the same JVM name and parameters.
         */
        @Composable @ReadOnlyComposable @JvmName("backgroundColorsValue") get() = ThemeBackgrounds.from(LocalAppColors.current)

    @Composable
    @ReadOnlyComposable
    @JvmName("getBackgroundColorsComposable")
    fun getBackgroundColors(): ThemeBackgrounds = ThemeBackgrounds.from(LocalAppColors.current)

    @Composable
    @ReadOnlyComposable
    @JvmName("getDimensionsComposable")
    fun getDimensions(): AppDimensions = LocalAppDimensions.current

    @Composable
    @ReadOnlyComposable
    @JvmName("getTypographyComposable")
    fun getTypography(): AppTypography = LocalAppTypography.current

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun typography(composer: Composer): AppTypography = composer.consume(LocalAppTypography)

    /**
     * getTypography(composer) and dimens(composer) only forward to typography(composer) and
     * dimensions(composer).
     */
    @JvmStatic
    fun getTypography(composer: Composer): AppTypography = typography(composer)

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun dimensions(composer: Composer): AppDimensions = composer.consume(LocalAppDimensions)

    @JvmStatic
    fun dimens(composer: Composer): AppDimensions = dimensions(composer)

    /**
     * Built from colors(composer), so it follows whatever AppColors is provided at that point.
     */
    @JvmStatic
    fun palette(composer: Composer): AppPalette = AppPalette.from(colors(composer))

    @JvmStatic
    fun components(composer: Composer): AppComponents = AppComponents.from(colors(composer))

    /**
     * Builds every provided value in one place. LocalAppShapes is derived from the same
     * dimensions, so dimensions and shapes cannot drift apart; icons are always the defaults.
     */
    private fun provided(
        colors: AppColors = AppColors.dark(),
        typography: AppTypography = AppTypography.default(),
        dimensions: AppDimensions = AppDimensions.default(),
    ): Array<ProvidedValue<*>> = arrayOf(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        LocalAppDimensions provides dimensions,
        LocalAppShapes provides AppShapes.from(dimensions),
        LocalAppIcons provides AppIcons.default(),
    )

    /** Provides the theme to [content]. */
    @Composable
    @JvmName("invokeComposable")
    operator fun invoke(content: @Composable () -> Unit) {
        // A fresh dark palette on each call; no parameter lets a caller choose another.
        val colors = AppColors.dark()
        // The spread passes the array as varargs. The five locals take effect for everything
        // inside, including MaterialTheme.
        CompositionLocalProvider(*provided(colors)) {
            // Material components inside get colours mapped from the same palette: primary is
            // accent.primary, background is background.main, and surface is surface.main. Slots
            // not named keep darkColorScheme's defaults.
            MaterialTheme(
                colorScheme = darkColorScheme(
                    primary = colors.accent.primary,
                    onPrimary = colors.button.content,
                    background = colors.background.main,
                    onBackground = colors.text.primary,
                    surface = colors.surface.main,
                    onSurface = colors.text.primary,
                ),
                content = content,
            )
        }
    }

    /**
     * The JvmName keeps this apart from the Composer-taking wrap below, whose compiled parameters
     * (a function of two arguments, a Composer and an int) would otherwise match.
     */
    @Composable
    @JvmName("wrapComposable")
    fun wrap(content: @Composable () -> Unit) = invoke(content)

    @Composable
    @JvmName("themedComposable")
    fun themed(content: @Composable () -> Unit) = invoke(content)

    /** [invoke] for callers that hand in the composer and a compiled composable lambda. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    operator fun invoke(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        // Pushes the default providers onto the composer, and endProviders closes them after
        // content. Unlike the composable form, this applies no MaterialTheme, and changed is not
        // read.
        composer.startProviders(provided())
        // Passes 0 as content's changed flags rather than the caller's value.
        content(composer, 0)
        composer.endProviders()
    }

    /**
     * wrap and themed forward to this invoke with the same arguments.
     */
    @JvmStatic
    fun wrap(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) = invoke(content, composer, changed)

    @JvmStatic
    fun themed(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) = invoke(content, composer, changed)
}
