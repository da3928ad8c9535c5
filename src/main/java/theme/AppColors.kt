/*
 * Defines the design system's colour model: small immutable groups of Color values gathered into
 * AppColors, the one dark palette that AppColors.dark() builds, and derived views that remap its
 * groups under other names. AppTheme provides an AppColors through a composition local. AppPalette
 * and ThemeBackgrounds are rebuilt from it with from() on each read, so they hold no colours of
 * their own apart from ThemeBackgrounds' two constants. Every class is marked @Immutable, which
 * lets Compose treat the same instance as unchanged.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Design-system colour groups read through [AppTheme.colors]. */
@Immutable
class TextColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val inverse: Color,
    val accent: Color,
    /** Text on an accent-filled surface. */
    val onAccent: Color = inverse,
)

/**
 * Seven plain slots with no defaults. dark() fills them by position, so reordering the parameters
 * silently swaps colours.
 */
@Immutable
class ContentColors(
    val primary: Color,
    val secondary: Color,
    val title: Color,
    val body: Color,
    val text: Color,
    val onOutside: Color,
    val container: Color,
)

/**
 * container defaults to main at 0.2 alpha, and onContainer defaults to main. dark() passes only
 * the first three, so both follow main, and AppColors.secondary exposes that container.
 */
@Immutable
class AccentColors(
    val primary: Color,
    val secondary: Color,
    val main: Color,
    val container: Color = main.copy(alpha = 0.2f),
    val onContainer: Color = main,
)

@Immutable
class BrandColors(
    val primary: Color,
    val surface: Color,
    val onSurface: Color,
    val container: Color,
    val onContainer: Color,
)

/**
 * dark() builds this by position: primary, secondary, container, then selected.
 */
@Immutable
class IconColors(val primary: Color, val secondary: Color, val container: Color, val selected: Color)

/**
 * In dark(), stroke and outline both receive the same grey.
 */
@Immutable
class SurfaceColors(
    val main: Color,
    val primary: Color,
    val secondary: Color,
    val variant: Color,
    val onVariant: Color,
    val stroke: Color,
    val stroke2: Color,
    val content: Color,
    val accent: Color,
    val outline: Color,
)

@Immutable
class SuccessColors(val bright: Color, val dark: Color)

/**
 * positive and neutral have constant defaults. dark() passes only info, warning and error, so
 * those two keep the defaults.
 */
@Immutable
class StatusColors(
    val info: Color,
    val warning: Color,
    val error: Color,
    val positive: Color = Color(0xFF4CD964),
    val neutral: Color = Color(0xFF8E8E93),
)

/** Battery indicator colours by charge band (0 = empty, 20 = low, 40 = fine). */
@Immutable
class BatteryColors(val percentage0: Color, val percentage20: Color, val percentage40: Color)

/**
 * Read back through AppColors' aliases: gradientTop and gradientStart give start, and
 * gradientBottom and gradientEnd give end.
 */
@Immutable
class GradientColors(val start: Color, val end: Color)

/** Screen backgrounds; the group itself stands for the main screen colour ([toArgb]). */
@Immutable
class BackgroundColors(
    val main: Color,
    val item: Color,
    val button: Color,
    val buttonContent: Color,
    val accent: Color,
    val elevated: Color,
    val border: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
) {
    // Lets the group stand in where an ARGB int is expected. Only main counts; the other eight
    // fields are ignored.
    fun toArgb(): Int = main.toArgb()
}

@Immutable
class CardColors(val background: Color, val border: Color, val gradientStart: Color, val gradientEnd: Color)

/**
 * content is the colour drawn on primary. AppPalette and AppColorScheme reuse it as onPrimary.
 */
@Immutable
class ButtonColors(val primary: Color, val content: Color)

/**
 * Holds one instance of each group. The properties after the constructor are read-only aliases
 * that forward to a group field, so replacing a group changes every alias that points into it.
 */
@Immutable
class AppColors(
    val text: TextColors,
    val content: ContentColors,
    val accent: AccentColors,
    val brand: BrandColors,
    val icon: IconColors,
    val surface: SurfaceColors,
    val success: SuccessColors,
    val status: StatusColors,
    val battery: BatteryColors,
    val gradient: GradientColors,
    val background: BackgroundColors,
    val card: CardColors,
    val button: ButtonColors,
) {
    /**
     * textPrimary, headerText and textColor all forward to text.primary.
     */
    val textPrimary: Color get() = text.primary
    val headerText: Color get() = text.primary
    val cardBackground: Color get() = card.background
    /**
     * gradientTop equals gradientStart, and gradientBottom equals gradientEnd.
     */
    val gradientTop: Color get() = gradient.start
    val gradientBottom: Color get() = gradient.end
    /** The sheet background's gradient ends (app.dialog.BridaNixSheet): [gradient]. */
    val gradientStart: Color get() = gradient.start
    val gradientEnd: Color get() = gradient.end
    val textColor: Color get() = text.primary
    /** The tile behind a title bar's icon and the icon's tint (app.ui.components.TitleBar callers). */
    val iconBackground: Color get() = icon.container
    val iconTint: Color get() = icon.primary
    /**
     * Reads text.secondary, not accent.secondary and not the secondary alias below, which is
     * accent.container.
     */
    val secondaryColor: Color get() = text.secondary
    val accentColor: Color get() = accent.primary
    val buttonColor: Color get() = button.primary
    /** The tile behind accent-tinted icons (sheet headers). */
    val secondary: Color get() = accent.container

    /**
     * current(composer) consumes the local directly, for callers that pass the composer
     * themselves.
     */
    companion object {
        /** The colours provided to the composition that [composer] runs. */
        @JvmStatic
        fun current(composer: androidx.compose.runtime.Composer): AppColors = AppTheme.colors(composer)

        /** The dark palette the app ships with. */
        fun dark(): AppColors {
            // Shared values reused across groups. For example, accent becomes text.accent,
            // accent.primary, brand.primary, status.info, button.primary and more.
            val white = Color(0xFFFFFFFF)
            val black = Color(0xFF000000)
            val accent = Color(0xFF14BBD8)
            val surface = Color(0xFF1B1B1B)
            val elevated = Color(0xFF393838)
            val grey = Color(0xFF6D6D6D)
            // Returns a new AppColors on every call. text gets white as primary and black as
            // inverse, with accent last; onAccent is left to default to inverse.
            return AppColors(
                text = TextColors(white, Color(0xB3FFFFFF), Color(0x80FFFFFF), black, accent),
                content = ContentColors(white, Color(0xB3FFFFFF), white, white, white, white, elevated),
                accent = AccentColors(accent, Color(0xFFFFA67D), accent),
                brand = BrandColors(accent, surface, white, Color(0xFF0F4E59), white),
                icon = IconColors(white, Color(0xFF4F4F4F), elevated, accent),
                surface = SurfaceColors(
                    main = surface, primary = elevated, secondary = Color(0xFF464646), variant = elevated,
                    onVariant = white, stroke = grey, stroke2 = Color(0xFF4F4F4F), content = white,
                    accent = accent, outline = grey,
                ),
                success = SuccessColors(Color(0xFF4CD964), Color(0xFF2E8B3E)),
                status = StatusColors(accent, Color(0xFFFDD037), Color(0xFFFF5A5A)),
                battery = BatteryColors(Color(0xFFFF5A5A), Color(0xFFFDD037), Color(0xFF4CD964)),
                gradient = GradientColors(surface, black),
                background = BackgroundColors(
                    main = black, item = surface, button = accent, buttonContent = black, accent = accent,
                    elevated = elevated, border = grey, gradientStart = surface, gradientEnd = black,
                ),
                card = CardColors(surface, grey, elevated, surface),
                button = ButtonColors(accent, black),
            )
        }
    }
}

/** Colours of the older palette accessor ([AppTheme.palette]). */
@Immutable
class PaletteAccents(val accent: Color, val onAccent: Color)

@Immutable
class TitleColor(val color: Color)

@Immutable
class BadgeColors(val background: Color, val content: Color)

/**
 * Built by from() on each read of AppTheme.palette; it keeps only references to colours from the
 * AppColors passed in.
 */
@Immutable
class AppPalette(
    val colors: PaletteAccents,
    val primary: Color,
    val onPrimary: Color,
    val textPrimary: Color,
    val buttonBackground: Color,
    val divider: Color,
    val text: TextColors,
    val title: TitleColor,
    val badge: BadgeColors,
) {
    companion object {
        /**
         * primary, colors.accent and badge.background are accent.primary. onPrimary,
         * colors.onAccent and badge.content are button.content. buttonBackground is
         * surface.primary, and divider is surface.stroke.
         */
        fun from(c: AppColors) = AppPalette(
            colors = PaletteAccents(c.accent.primary, c.button.content),
            primary = c.accent.primary,
            onPrimary = c.button.content,
            textPrimary = c.text.primary,
            buttonBackground = c.surface.primary,
            divider = c.surface.stroke,
            text = c.text,
            title = TitleColor(c.text.primary),
            badge = BadgeColors(c.accent.primary, c.button.content),
        )
    }
}

/** Background colour groups ([AppTheme.backgroundColors]). */
@Immutable
class ScreenBackground(val background: Color)

/**
 * content is an alias of secondary, so ThemeBackgrounds.control draws text.primary on
 * surface.primary.
 */
@Immutable
class ColorPair(val primary: Color, val secondary: Color) {
    /** The colour drawn on [primary] (dots, text). */
    val content: Color get() = secondary
}

@Immutable
class AccentPair(val primary: Color, val main: Color)

@Immutable
class IconBackground(val content: Color, val container: Color)

@Immutable
class TextPair(val primary: Color, val accent: Color)

@Immutable
class SurfaceTriple(val primary: Color, val secondary: Color, val outline: Color)

@Immutable
class ThemeBackgrounds(
    val screen: ScreenBackground,
    val control: ColorPair,
    val accent: AccentPair,
    val highlight: ColorPair,
    val icon: IconBackground,
    val text: TextPair,
    val surface: SurfaceTriple,
    val crownPremium: Color,
    val onCrownPremium: Color,
) {
    companion object {
        /**
         * highlight pairs accent.primary with accent.secondary, so its content is
         * accent.secondary. crownPremium and onCrownPremium are fixed colours, not taken from c,
         * so a different AppColors leaves them unchanged.
         */
        fun from(c: AppColors) = ThemeBackgrounds(
            screen = ScreenBackground(c.background.main),
            control = ColorPair(c.surface.primary, c.text.primary),
            accent = AccentPair(c.accent.primary, c.accent.main),
            highlight = ColorPair(c.accent.primary, c.accent.secondary),
            icon = IconBackground(c.icon.primary, c.icon.container),
            text = TextPair(c.text.primary, c.accent.primary),
            surface = SurfaceTriple(c.surface.primary, c.surface.secondary, c.surface.outline),
            crownPremium = Color(0xFFFDD037),
            onCrownPremium = Color(0xFF000000),
        )
    }
}
