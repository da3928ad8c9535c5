package app

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.DefaultColorsHolder
import app.theme.RenteniaBackgroundColor
import app.theme.RenteniaCornerRadius
import app.theme.RenteniaDisabledColor
import app.theme.RenteniaDisabledTypoColor
import app.theme.RenteniaFeatureColor
import app.theme.RenteniaFeatureTypographyColor
import app.theme.RenteniaPrimaryColor
import app.theme.RenteniaRadialGradientColor
import app.theme.RenteniaShapes
import app.theme.RenteniaTheme
import app.theme.RenteniaTypography
import app.theme.RenteniaTypographyColor
import app.theme.SemanticColor
import app.theme.StatusColor
import app.theme.ThemeColors
import com.rentenia.feature.equalizer.ui.theme.EqualizerColors
import com.rentenia.feature.equalizer.ui.theme.EqualizerDrawables
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import styles.ThemeConfigurator

/**
 * The theme role of the [ThemeInitializer] grab-bag (its configureTheme), split out for the app's
 * start (ServiceComponent2.createDeviceFeatureHelper -> MainActivity.themeApplicator); [variant] is
 * the grab-bag's kind. The brand sub-themes the grab-bag also fills (Contrast, Sunset, Mono, Meadow,
 * Flame, Pastel, Citrus, Lagoon, Neutral, NeutralIcon, Blossom, Violet) are read nowhere in the
 * tree and are left out here.
 *
 * Writes process-wide theme objects, and each run overwrites what an earlier run set. Variant
 * 18 changes only DefaultColorsHolder.typography, variant 19 sets the full theme, and any
 * other value takes the last branch.
 */
class BrandThemeConfigurator(@JvmField val variant: Int) : ThemeConfigurator {

    override fun configureTheme() {
        when (variant) {
            18 -> {
                // These two styles equal the fourth and seventh styles of variant 19 and sit in
                // the same places; every other style keeps its default.
                val captionStyle = textStyle(12.sp, FontWeight.Medium, 0.sp, 16.sp)
                val bodyStyle = textStyle(14.sp, FontWeight.Normal, 0.sp, 20.sp)
                // Only DefaultColorsHolder is updated here; RenteniaTheme.typography keeps whatever
                // it held before.
                DefaultColorsHolder.typography = RenteniaTypography(
                        headlineExtraSmall = captionStyle,
                        paragraphMedium = bodyStyle,
                )
            }

            19 -> {
                val typography = RenteniaTypography(
                        RenteniaTypography().headlineExtraLarge,
                        textStyle(24.sp, FontWeight.Bold, 0.4.sp, 36.sp),
                        textStyle(18.sp, FontWeight.Bold, 0.4.sp, 28.sp),
                        textStyle(16.sp, FontWeight.Medium, 0.2.sp, 24.sp),
                        textStyle(12.sp, FontWeight.Medium, 0.sp, 16.sp),
                        textStyle(12.sp, FontWeight.Bold, 0.sp, 16.sp),
                        textStyle(16.sp, FontWeight.Normal, 0.sp, 24.sp),
                        textStyle(14.sp, FontWeight.Normal, 0.sp, 20.sp),
                        textStyle(14.sp, FontWeight.Bold, 0.sp, 20.sp),
                        textStyle(11.sp, FontWeight.Normal, 0.sp, 16.5.sp),
                        textStyle(8.sp, FontWeight.Normal, 0.sp, 12.sp)
                )
                // One typography instance is shared by RenteniaTheme and DefaultColorsHolder, so both
                // read the same styles.
                RenteniaTheme.typography = typography
                DefaultColorsHolder.typography = typography

                // Values above Int.MAX_VALUE (2147483647) need a Long literal and go through argb,
                // while smaller ones such as 1727000031 can use argbInt. For example, 2147483648L
                // is one past Int.MAX_VALUE and so must stay a Long.
                val primary = RenteniaPrimaryColor(
                        argb(4280690987L),
                        argb(4294967295L),
                        argb(4280690987L),
                        argb(4294967295L),
                        argb(4280690987L),
                        argb(4280690987L),
                        argb(4294967295L),
                        argb(4280690987L),
                        argb(4294967295L),
                        argb(4294046451L),
                        argb(4294046451L),
                        argb(4281545523L),
                        argb(4283387727L),
                        argb(4283387727L),
                        argb(4294823991L),
                        argb(4294944381L),
                        argb(4280690987L),
                        argb(4280690987L)
                )
                val background = RenteniaBackgroundColor(
                        argb(4294046451L),
                        argb(4294046451L),
                        argb(4294638327L),
                        argb(4294638327L),
                        argb(4294046451L),
                        argb(4294046451L),
                        argb(4294046451L),
                        argb(4294046451L),
                        argb(4294046451L),
                        argb(4294046451L),
                        argb(4294967295L)
                )
                val typographyColor = RenteniaTypographyColor(
                        argb(4279440662L),
                        argb(4294967295L),
                        argb(4284900966L),
                        argb(4279440662L),
                        argb(4279440662L),
                        argb(4279440662L),
                        argb(4294967295L),
                        argb(4279865599L),
                        argb(4294967295L)
                )
                val semantic = SemanticColor(
                        argb(4279209294L),
                        argb(4294944000L),
                        argb(4291693323L)
                )
                val status = StatusColor(
                        argb(4285444347L),
                        argb(4284900966L),
                        argb(4284900966L),
                        argb(4292487452L)
                )
                val feature = RenteniaFeatureColor(
                        argb(4280690987L),
                        argb(4294046451L),
                        argb(4294967295L),
                        argb(4280690987L),
                        argb(4294046451L),
                        argb(4294967295L),
                        argb(4294046451L),
                        argb(4291611852L),
                        argb(4281611316L),
                        argb(4292487452L),
                        argb(4293387479L),
                        argb(4280690987L)
                )
                val featureTypography = RenteniaFeatureTypographyColor(
                        argb(4280690987L),
                        argb(4281545523L),
                        argb(4294967295L),
                        argb(4280690987L),
                        argb(4288256409L)
                )
                val firstGradient = RenteniaRadialGradientColor(
                        argbInt(16777215),
                        argbInt(16777215),
                        argbInt(16777215)
                )
                val secondGradient = RenteniaRadialGradientColor(
                        argbInt(16777215),
                        argbInt(16777215),
                        argbInt(16777215)
                )
                val thirdGradient = RenteniaRadialGradientColor(
                        argb(4293914079L),
                        argbInt(1727000031),
                        argbInt(871362015)
                )
                val fourthGradient = RenteniaRadialGradientColor(
                        argb(4292487452L),
                        argb(2581211420L),
                        argbInt(14297372)
                )
                val fifthGradient = RenteniaRadialGradientColor(
                        argbInt(16777215),
                        argbInt(16777215),
                        argbInt(16777215)
                )
                val sixthGradient = RenteniaRadialGradientColor(
                        argbInt(1724779275),
                        argbInt(869141259),
                        argbInt(14297372)
                )
                val disabled = RenteniaDisabledColor(
                        argb(2147483648L),
                        argb(2147483648L),
                        argbInt(1725573404),
                        argbInt(872415231),
                        argb(2164260863L),
                        argb(2164260863L),
                        argb(2164260863L),
                        argb(2147483648L),
                        argb(2150839091L)
                )
                val disabledTypography = RenteniaDisabledTypoColor(
                        argb(2147483648L),
                        argbInt(1725573404),
                        argb(2147483648L),
                        argb(2164260863L),
                        argb(2147483648L),
                        argb(2164260863L),
                        argb(2147483648L),
                        argb(2147483648L),
                        argbInt(855638016)
                )
                // The groups are passed by position. The six gradients share one type, so swapping
                // two of them still compiles but moves colors to other slots.
                RenteniaTheme.palette = ThemeColors(
                        primary,
                        background,
                        typographyColor,
                        semantic,
                        status,
                        feature,
                        featureTypography,
                        firstGradient,
                        secondGradient,
                        thirdGradient,
                        fourthGradient,
                        fifthGradient,
                        sixthGradient,
                        disabled,
                        disabledTypography
                )

                // largeRadius and smallRadius feed both the shapes and the corner radii, so
                // changing one moves both. Here the corner radius takes smallRadius in its first
                // and third slots and largeRadius in its second.
                val largeRadius = 999f
                val smallRadius = 4f
                val cornerRadius = RenteniaCornerRadius(smallRadius, largeRadius, smallRadius, 8f, 739)
                RenteniaTheme.shapes = RenteniaShapes(largeRadius, smallRadius, cornerRadius, 7)

                val theme = EqualizerTheme
                theme.setTheme(
                        EqualizerColors(
                                Color(4294967295L),
                                Color(4294967295L),
                                Color(4280690987L),
                                Color(4280690987L),
                                Color(4294046451L),
                                Color(4294046451L),
                                Color(4280690987L),
                                Color(4294967295L),
                                Color(4280690987L),
                                Color(4280690987L),
                                Color(4280690987L),
                                Color(4294967295L)
                        )
                )
                theme.setDrawables(EqualizerDrawables(homeFeatureIcon = 2131231820, featureIcon = 2131231819, shortcutCategoryIcon = 2131231820))

            }

            else -> {
                // Differs from variant 19 in its font family values and in the last style: 10sp
                // here against 8sp there, both on a 12sp line height.
                val typography = RenteniaTypography(
                        RenteniaTypography().headlineExtraLarge,
                        textStyle(24.sp, FontWeight(850), 0.4.sp, 36.sp),
                        textStyle(18.sp, FontWeight(850), 0.4.sp, 28.sp),
                        textStyle(16.sp, FontWeight(850), 0.2.sp, 24.sp),
                        textStyle(12.sp, FontWeight.Medium, 0.sp, 16.sp),
                        textStyle(12.sp, FontWeight(950), 0.sp, 16.sp),
                        textStyle(16.sp, FontWeight(550), 0.sp, 24.sp),
                        textStyle(14.sp, FontWeight(550), 0.sp, 20.sp),
                        textStyle(14.sp, FontWeight(850), 0.sp, 20.sp),
                        textStyle(11.sp, FontWeight(550), 0.sp, 16.5.sp),
                        textStyle(10.sp, FontWeight(550), 0.sp, 12.sp)
                )
                // As in variant 19, RenteniaTheme and DefaultColorsHolder share one typography
                // instance.
                RenteniaTheme.typography = typography
                DefaultColorsHolder.typography = typography

                val primary = RenteniaPrimaryColor(
                        argb(4294963712L),
                        argb(4278190080L),
                        argb(4278190080L),
                        argb(4294967295L),
                        argb(4294963712L),
                        argb(4294963712L),
                        argb(4278190080L),
                        argb(4294963712L),
                        argb(4278190080L),
                        argbInt(452984831),
                        argb(4282203453L),
                        argb(4294967295L),
                        argb(4278190080L),
                        argb(4278190080L),
                        argb(4294967295L),
                        argb(4294967295L),
                        argb(4294963712L),
                        argb(4278190080L)
                )
                val background = RenteniaBackgroundColor(
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4278190080L)
                )
                val typographyColor = RenteniaTypographyColor(
                        argb(4294967295L),
                        argb(4278190080L),
                        argb(4294967295L),
                        argb(4278190080L),
                        argb(4294967295L),
                        argb(4294963712L),
                        argb(4278190080L),
                        argb(4294963712L),
                        argb(4278190080L)
                )
                val semantic = SemanticColor(
                        argb(4294967295L),
                        argb(4294967295L),
                        argb(4294967295L)
                )
                val status = StatusColor(
                        argb(4285444347L),
                        argb(4294967295L),
                        argb(4294967295L),
                        argb(4291558753L)
                )
                val feature = RenteniaFeatureColor(
                        argb(4294967295L),
                        argb(4278190080L),
                        argb(4278190080L),
                        argb(4294967295L),
                        argb(4279374354L),
                        argb(4279374354L),
                        argb(4294967295L),
                        argb(4278190080L),
                        argb(4294963712L),
                        argb(4294963712L),
                        argb(2164260863L),
                        argb(4294963712L)
                )
                val featureTypography = RenteniaFeatureTypographyColor(
                        argb(4294967295L),
                        argb(4294967295L),
                        argb(4278190080L),
                        argb(4278190080L),
                        argb(4294967295L)
                )
                val firstGradient = RenteniaRadialGradientColor(
                        argb(4280538840L),
                        argb(4280319872L),
                        argb(4280032284L)
                )
                val secondGradient = RenteniaRadialGradientColor(
                        argb(4294967295L),
                        argb(4283387727L),
                        argb(4280032284L)
                )
                val thirdGradient = RenteniaRadialGradientColor(
                        argb(4292600176L),
                        argb(4291420528L),
                        argb(4294967295L)
                )
                val fourthGradient = RenteniaRadialGradientColor(
                        argb(4290508445L),
                        argb(4289520896L),
                        argb(4288921576L)
                )
                val fifthGradient = RenteniaRadialGradientColor(
                        argb(4291971643L),
                        argb(4291971643L),
                        argb(4294967295L)
                )
                val sixthGradient = RenteniaRadialGradientColor(
                        argb(4294728508L),
                        argb(4294916922L),
                        argb(4278190080L)
                )
                val disabled = RenteniaDisabledColor(
                        argb(4281611316L),
                        argb(4281611316L),
                        argb(4281611316L),
                        argb(4294967295L),
                        argb(4294967295L),
                        argb(4294967295L),
                        argb(4294967295L),
                        argb(4281611316L),
                        argb(4292399813L)
                )
                val disabledTypography = RenteniaDisabledTypoColor(
                        argb(4292399813L),
                        argb(4292399813L),
                        argb(4278190080L),
                        argb(4278190080L),
                        argb(4278190080L),
                        argb(4294967295L),
                        argb(4278190080L),
                        argb(4281611316L),
                        argb(4292399813L)
                )
                RenteniaTheme.palette = ThemeColors(
                        primary,
                        background,
                        typographyColor,
                        semantic,
                        status,
                        feature,
                        featureTypography,
                        firstGradient,
                        secondGradient,
                        thirdGradient,
                        fourthGradient,
                        fifthGradient,
                        sixthGradient,
                        disabled,
                        disabledTypography
                )

                // In this branch largeRadius goes into the third corner slot and a fixed 20f into
                // the second, unlike variant 19.
                val largeRadius = 22f
                val smallRadius = 16f
                val cornerRadius = RenteniaCornerRadius(smallRadius, 20f, largeRadius, 8f, 739)
                RenteniaTheme.shapes = RenteniaShapes(largeRadius, smallRadius, cornerRadius, 7)

                val theme = EqualizerTheme
                theme.setTheme(
                        EqualizerColors(
                                Color(4278190080L),
                                Color(4278190080L),
                                Color(4294967295L),
                                Color(4294967295L),
                                Color(4279374354L),
                                Color(4279374354L),
                                Color(4294967295L),
                                Color(4278190080L),
                                Color(4294963712L),
                                Color(4294963712L),
                                Color(4294967295L),
                                Color(4278190080L)
                        )
                )
                theme.setDrawables(EqualizerDrawables(homeFeatureIcon = 2131232093, featureIcon = 2131232094))
            }
        }
    }

    /** The packed value of a Compose Color made from ARGB, as the theme holders store it. */
    private fun argb(value: Long): Long = Color(value).value.toLong()

    private fun argbInt(value: Int): Long = Color(value).value.toLong()

    private fun textStyle(fontSize: TextUnit, fontWeight: FontWeight, letterSpacing: TextUnit, lineHeight: TextUnit) =
        TextStyle(fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing, lineHeight = lineHeight)
}
