/*
 * Implements several interfaces in one class, and the constructor's variant picks the behaviour:
 * configureTheme writes fixed typography, palette, shape, colour and drawable values into shared
 * theme holders, and createExperienceFragment checks a purchase before returning a fragment. The
 * same object also allocates and recycles bitmaps without pooling them, and compares a module's
 * local and remote versions to build a SelectionResult. It also hands out module objects that it
 * creates on first use. initialize must run before getSwitchableHolder or sendTriggerEvent, which
 * throw IllegalStateException while the holder is null. Companion helpers resolve equal input and
 * output language codes, and ColorFactory and UnitConverter turn literals into packed colours and
 * sp sizes.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import audio.SheetViewModelFactory as AudioModel
import audio.AudioModelListener
import audio.SheetViewModel
import app.battery3.BatteryPredictionFragment
import bitmap.BitmapPool
import blossom.BlossomColors
import blossom.BlossomDrawables
import blossom.BlossomTheme
import chart.ChartModule
import app.connection.ChartView
import citrus.CitrusColors
import citrus.CitrusDrawables
import citrus.CitrusTheme
import com.rentenia.feature.equalizer.ui.theme.EqualizerColors
import com.rentenia.feature.equalizer.ui.theme.EqualizerDrawables
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import contrast.ContrastAccentColors
import contrast.ContrastAccentTheme
import contrast.ContrastColors
import contrast.ContrastDrawables
import contrast.ContrastTheme
import core.SwitchableModule
import app.settings.ui.BridaNixSheetFragment
import app.di12.AppContainer
import app.di.VolumeInterruptionDialogs
import events.TriggerEvent
import experience.CrossSellingExperience
import factory.ObjectFactory
import app.appkit2.FeatureId
import flame.FlameColors
import flame.FlameDrawables
import flame.FlameTheme
import font.FontFamilyType
import androidx.compose.ui.graphics.Color
import lagoon.LagoonColors
import lagoon.LagoonDrawables
import lagoon.LagoonTheme
import rentanex.model.IoDirection
import listeners.MgrListenerAdapter
import loader.VersionPolicy
import loader.Versions
import logging.Logger
import meadow.MeadowColors
import meadow.MeadowDrawables
import meadow.MeadowTheme
import mono.MonoColors
import mono.MonoDrawables
import mono.MonoTheme
import neutral.NeutralBadgeColors
import neutral.NeutralBadgeDrawables
import neutral.NeutralColors
import neutral.NeutralDrawables
import neutral.NeutralIconColors
import neutral.NeutralIconDrawables
import neutral.NeutralIconTheme
import neutral.NeutralTheme
import pastel.PastelColors
import pastel.PastelDrawables
import pastel.PastelTheme
import app.feature.experience.PurchaseStore
import selection.SelectionResult
import setup.AppSetup
import styles.ThemeConfigurator
import sunset.SunsetColors
import sunset.SunsetDrawables
import sunset.SunsetTheme
import app.holder2.SwitchableHolder
import text.BragiTextStyle
import app.theme.RenteniaBackgroundColor
import theme.RenteniaColorPalette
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
import app.theme.DefaultColorsHolder
import app.theme.SemanticColor
import app.theme.StatusColor
import androidx.compose.ui.unit.sp
import violet.VioletColors
import violet.VioletDrawables
import violet.VioletTheme

/**
 * Shared implementation behind several app interfaces; [variant] selects what
 * [configureTheme] sets up and which fragment [createExperienceFragment] creates.
 */
class ThemeInitializer(@JvmField val variant: Int) : ObjectFactory, AudioModel, VersionPolicy, BitmapPool,
    ThemeConfigurator, AppSetup {

    /**
     * Has nothing to release for any level: get and getDirty create a fresh bitmap each time and
     * put recycles what it receives, so this object never keeps a bitmap.
     */
    override fun trimMemory(level: Int) {
    }

    /**
     * Creates a new bitmap on every call and never returns one that was passed to put.
     * Bitmap.createBitmap throws IllegalArgumentException when width or height is zero or
     * negative.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Writes into shared holders reached through their type names, so the latest call wins. Each
     * branch overwrites only the holders it assigns, and anything it skips keeps the value from an
     * earlier call. Variant 18 touches only DefaultColorsHolder.typography, variant 19 sets every
     * holder in this method, and every other variant value takes the else branch.
     */
    override fun configureTheme() {
        when (variant) {
            // Fills only two of the ten style positions, the fourth and the seventh, and passes
            // null for the rest. No palette, shapes or sub-theme values are written, so those keep
            // whatever an earlier call set.
            18 -> {
                // Both styles match the fourth and seventh styles of variant 19 argument for
                // argument, so DefaultColorsHolder reports the same values for those two positions
                // in either variant.
                val captionStyle = BragiTextStyle(0L, UnitConverter.sp(12), FontFamilyType.MEDIUM, UnitConverter.sp(0), 0, UnitConverter.sp(16), 16646009)
                val bodyStyle = BragiTextStyle(0L, UnitConverter.sp(14), FontFamilyType.REGULAR, UnitConverter.sp(0), 0, UnitConverter.sp(20), 16646009)
                // Only DefaultColorsHolder is updated here; RenteniaTheme.typography keeps whatever
                // it held before.
                DefaultColorsHolder.typography = RenteniaTypography(
                        null,
                        null,
                        null,
                        captionStyle,
                        null,
                        null,
                        bodyStyle,
                        null,
                        null,
                        null,
                        1903
                )
            }

            19 -> {
                // Passes ten styles in position order, followed by a trailing Int. Sizes go
                // through UnitConverter, and spDecimal is used wherever a fractional value such as
                // 0.4 or 16.5 is needed.
                val typography = RenteniaTypography(
                        BragiTextStyle(0L, UnitConverter.sp(24), FontFamilyType.BOLD, UnitConverter.spDecimal(0.4), 0, UnitConverter.sp(36), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(18), FontFamilyType.BOLD, UnitConverter.spDecimal(0.4), 0, UnitConverter.sp(28), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(16), FontFamilyType.MEDIUM, UnitConverter.spDecimal(0.2), 0, UnitConverter.sp(24), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(12), FontFamilyType.MEDIUM, UnitConverter.sp(0), 0, UnitConverter.sp(16), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(12), FontFamilyType.BOLD, UnitConverter.sp(0), 0, UnitConverter.sp(16), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(16), FontFamilyType.REGULAR, UnitConverter.sp(0), 0, UnitConverter.sp(24), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(14), FontFamilyType.REGULAR, UnitConverter.sp(0), 0, UnitConverter.sp(20), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(14), FontFamilyType.BOLD, UnitConverter.sp(0), 0, UnitConverter.sp(20), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(11), FontFamilyType.REGULAR, UnitConverter.sp(0), 0, UnitConverter.spDecimal(16.5), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(8), FontFamilyType.REGULAR, UnitConverter.sp(0), 0, UnitConverter.sp(12), 16646009),
                        1
                )
                // One typography instance is shared by RenteniaTheme and DefaultColorsHolder, so both
                // read the same styles.
                RenteniaTheme.typography = typography
                DefaultColorsHolder.typography = typography

                // Eighteen packed colours in constructor order. Literals above Int.MAX_VALUE
                // (2147483647), such as 4294967295L, cannot be written as Int, so they go through
                // argb with a Long.
                val primary = RenteniaPrimaryColor(
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4281545523L),
                        ColorFactory.argb(4283387727L),
                        ColorFactory.argb(4283387727L),
                        ColorFactory.argb(4294823991L),
                        ColorFactory.argb(4294944381L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L)
                )
                // Eleven entries. Positions three and four use a different value from the rest of
                // the first ten, and the eleventh differs again.
                val background = RenteniaBackgroundColor(
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294638327L),
                        ColorFactory.argb(4294638327L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294967295L)
                )
                // Nine typography colours. The same few literals recur across positions, so
                // changing one shade means editing each occurrence.
                val typographyColor = RenteniaTypographyColor(
                        ColorFactory.argb(4279440662L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4284900966L),
                        ColorFactory.argb(4279440662L),
                        ColorFactory.argb(4279440662L),
                        ColorFactory.argb(4279440662L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4279865599L),
                        ColorFactory.argb(4294967295L)
                )
                // Three semantic colours, each with its own value in this variant. The else branch
                // passes one value for all three.
                val semantic = SemanticColor(
                        ColorFactory.argb(4279209294L),
                        ColorFactory.argb(4294944000L),
                        ColorFactory.argb(4291693323L)
                )
                val status = StatusColor(
                        ColorFactory.argb(4285444347L),
                        ColorFactory.argb(4284900966L),
                        ColorFactory.argb(4284900966L),
                        ColorFactory.argb(4292487452L)
                )
                // Twelve feature colours, mostly reusing literals from the primary and background
                // groups above.
                val feature = RenteniaFeatureColor(
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4291611852L),
                        ColorFactory.argb(4281611316L),
                        ColorFactory.argb(4292487452L),
                        ColorFactory.argb(4293387479L),
                        ColorFactory.argb(4280690987L)
                )
                // Five feature typography colours. The last is the only place in this group that
                // uses 4288256409L.
                val featureTypography = RenteniaFeatureTypographyColor(
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4281545523L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4288256409L)
                )
                // This stop value fits in an Int, so it goes through argbInt. The first, second
                // and fifth gradients all repeat this single value in every stop.
                val firstGradient = RenteniaRadialGradientColor(
                        ColorFactory.argbInt(16777215),
                        ColorFactory.argbInt(16777215),
                        ColorFactory.argbInt(16777215)
                )
                val secondGradient = RenteniaRadialGradientColor(
                        ColorFactory.argbInt(16777215),
                        ColorFactory.argbInt(16777215),
                        ColorFactory.argbInt(16777215)
                )
                val thirdGradient = RenteniaRadialGradientColor(
                        ColorFactory.argb(4293914079L),
                        ColorFactory.argbInt(1727000031),
                        ColorFactory.argbInt(871362015)
                )
                // The choice between argb and argbInt depends only on the literal's size.
                // 2581211420L is above Int.MAX_VALUE and needs a Long, while 14297372 fits in an
                // Int, and both paths yield the same kind of packed Long.
                val fourthGradient = RenteniaRadialGradientColor(
                        ColorFactory.argb(4292487452L),
                        ColorFactory.argb(2581211420L),
                        ColorFactory.argbInt(14297372)
                )
                val fifthGradient = RenteniaRadialGradientColor(
                        ColorFactory.argbInt(16777215),
                        ColorFactory.argbInt(16777215),
                        ColorFactory.argbInt(16777215)
                )
                val sixthGradient = RenteniaRadialGradientColor(
                        ColorFactory.argbInt(1724779275),
                        ColorFactory.argbInt(869141259),
                        ColorFactory.argbInt(14297372)
                )
                // 2147483648L is Int.MAX_VALUE + 1, the smallest literal that forces argb.
                // 1725573404 and 872415231 fit in an Int and use argbInt.
                val disabled = RenteniaDisabledColor(
                        ColorFactory.argb(2147483648L),
                        ColorFactory.argb(2147483648L),
                        ColorFactory.argbInt(1725573404),
                        ColorFactory.argbInt(872415231),
                        ColorFactory.argb(2164260863L),
                        ColorFactory.argb(2164260863L),
                        ColorFactory.argb(2164260863L),
                        ColorFactory.argb(2147483648L),
                        ColorFactory.argb(2150839091L)
                )
                val disabledTypography = RenteniaDisabledTypoColor(
                        ColorFactory.argb(2147483648L),
                        ColorFactory.argbInt(1725573404),
                        ColorFactory.argb(2147483648L),
                        ColorFactory.argb(2164260863L),
                        ColorFactory.argb(2147483648L),
                        ColorFactory.argb(2164260863L),
                        ColorFactory.argb(2147483648L),
                        ColorFactory.argb(2147483648L),
                        ColorFactory.argbInt(855638016)
                )
                // The fifteen groups go in a fixed order: primary, background, typography colour,
                // semantic, status, feature, feature typography, the six radial gradients,
                // disabled, and disabled typography. The six gradients share one type, so the
                // compiler cannot catch two of them passed in swapped order.
                RenteniaTheme.palette = RenteniaColorPalette(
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

                // RenteniaShapes gets largeRadius (999f) first and smallRadius (4f) second.
                // RenteniaCornerRadius gets small, large, small and then a literal 8f.
                val largeRadius = 999f
                val smallRadius = 4f
                val cornerRadius = RenteniaCornerRadius(smallRadius, largeRadius, smallRadius, 8f, 739)
                // Built after cornerRadius, so RenteniaShapes takes the corner radius object
                // created just before it.
                RenteniaTheme.shapes = RenteniaShapes(largeRadius, smallRadius, cornerRadius, 7)

                // In this variant the contrast colours and the contrast accent colours are given
                // the same four values in the same order.
                ContrastTheme.colors = ContrastColors(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L)
                )
                // ContrastTheme.drawables is assigned only in this branch. After a call with
                // another variant it still holds this value.
                ContrastTheme.drawables = ContrastDrawables(2131231852)
                ContrastAccentTheme.colors = ContrastAccentColors(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L)
                )

                // SunsetTheme, like FlameTheme, PastelTheme, LagoonTheme and VioletTheme further
                // on, is written only by variant 19. No other branch resets these holders.
                SunsetTheme.colors = SunsetColors(
                        ColorFactory.argb(4294823738L),
                        ColorFactory.argb(4294943618L),
                        ColorFactory.argb(4294823738L),
                        ColorFactory.argb(4294943618L),
                        ColorFactory.argb(4294823738L),
                        ColorFactory.argb(4294943618L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L)
                )
                // Four drawable ids, which repeat in pairs, and then a trailing Int, as most
                // drawable sets in this method end.
                SunsetTheme.drawables = SunsetDrawables(2131231842, 2131231841, 2131231842, 2131231841, 28)

                // EqualizerTheme is configured through setTheme and setDrawables calls rather than
                // property assignment. The local name only shortens the two calls, and both reach
                // the same object.
                val theme = EqualizerTheme
                // Twelve colours and a trailing null. The else branch keeps the same
                // thirteen-argument shape.
                theme.setTheme(
                        EqualizerColors(
                                ColorFactory.argb(4294967295L),
                                ColorFactory.argb(4294967295L),
                                ColorFactory.argb(4280690987L),
                                ColorFactory.argb(4280690987L),
                                ColorFactory.argb(4294046451L),
                                ColorFactory.argb(4294046451L),
                                ColorFactory.argb(4280690987L),
                                ColorFactory.argb(4294967295L),
                                ColorFactory.argb(4280690987L),
                                ColorFactory.argb(4280690987L),
                                ColorFactory.argb(4280690987L),
                                ColorFactory.argb(4294967295L),
                                null
                        )
                )
                // Eight arguments: ids in positions one, two and six, zeros in three to five, then
                // 28 and null.
                theme.setDrawables(EqualizerDrawables(2131231820, 2131231819, 0, 0, 0, 2131231820, 28, null))

                // Twelve colours with the same values, in the same order, as NeutralTheme.colors
                // in this branch. They are built by a separate constructor call.
                MonoTheme.colors = MonoColors(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4291611852L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294967295L)
                )
                // Eleven ids, several of them repeated across positions, followed by the Int 1988.
                MonoTheme.drawables = MonoDrawables(2131231826, 2131231825, 2131231827, 2131231824, 2131231828, 2131231826,
                        2131231825, 2131231828, 2131231824, 2131231824, 2131231828, 1988)

                // Meadow alternates two values through most positions, with two further values
                // near the end.
                MeadowTheme.colors = MeadowColors(
                        ColorFactory.argb(4289909892L),
                        ColorFactory.argb(4283349355L),
                        ColorFactory.argb(4289909892L),
                        ColorFactory.argb(4283349355L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4289909892L),
                        ColorFactory.argb(4283349355L),
                        ColorFactory.argb(4289909892L),
                        ColorFactory.argb(4283349355L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L)
                )
                // Two distinct ids and the trailing 28. The else branch passes one id twice.
                MeadowTheme.drawables = MeadowDrawables(2131231837, 2131231836, 28)

                // Flame follows the same pattern as Sunset: two values alternate at first, then
                // other values fill the remaining positions.
                FlameTheme.colors = FlameColors(
                        ColorFactory.argb(4294826893L),
                        ColorFactory.argb(4294653451L),
                        ColorFactory.argb(4294826893L),
                        ColorFactory.argb(4294653451L),
                        ColorFactory.argb(4294826893L),
                        ColorFactory.argb(4294653451L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L)
                )
                FlameTheme.drawables = FlameDrawables(2131231839, 2131231838, 252)

                // Twelve Pastel colours. The pair of values that alternates in the first six
                // positions repeats again in positions nine and ten.
                PastelTheme.colors = PastelColors(
                        ColorFactory.argb(4287355387L),
                        ColorFactory.argb(4293897980L),
                        ColorFactory.argb(4287355387L),
                        ColorFactory.argb(4293897980L),
                        ColorFactory.argb(4287355387L),
                        ColorFactory.argb(4293897980L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4287355387L),
                        ColorFactory.argb(4293897980L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L)
                )
                // Two ids repeated as a pair, then the trailing Int 4.
                PastelTheme.drawables = PastelDrawables(2131231822, 2131231821, 2131231822, 2131231821, 4)

                // Citrus has the same layout as Pastel, with its own alternating pair of values.
                CitrusTheme.colors = CitrusColors(
                        ColorFactory.argb(4294499177L),
                        ColorFactory.argb(4288080315L),
                        ColorFactory.argb(4294499177L),
                        ColorFactory.argb(4288080315L),
                        ColorFactory.argb(4294499177L),
                        ColorFactory.argb(4288080315L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294499177L),
                        ColorFactory.argb(4288080315L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L)
                )
                // Nine ids, then 4. The else branch keeps the ten-argument shape but uses zeros in
                // four positions.
                CitrusTheme.drawables = CitrusDrawables(2131231834, 2131231833, 2131231831, 2131231830, 2131231832, 2131231834,
                        2131231832, 2131231831, 2131231830, 4)

                // Ten Lagoon colours, two fewer than Pastel or Citrus take.
                LagoonTheme.colors = LagoonColors(
                        ColorFactory.argb(4288733418L),
                        ColorFactory.argb(4288580350L),
                        ColorFactory.argb(4288733418L),
                        ColorFactory.argb(4288580350L),
                        ColorFactory.argb(4288733418L),
                        ColorFactory.argb(4288580350L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L)
                )
                // The longest drawable set: twenty-six ids, some repeated in runs of six, followed
                // by the two Ints -2147481604 and 371.
                LagoonTheme.drawables = LagoonDrawables(2131231866, 2131231865, 2131231814, 2131231840, 2131231858, 2131231857,
                        2131231856, 2131231859, 2131231864, 2131231864, 2131231864, 2131231864, 2131231864,
                        2131231864, 2131231863, 2131231863, 2131231863, 2131231863, 2131231863, 2131231863,
                        2131231862, 2131231861, 2131231854, 2131231853, 2131231860, 2131231855, -2147481604, 371)

                // Values match MonoTheme.colors in this branch one for one.
                NeutralTheme.colors = NeutralColors(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294046451L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4291611852L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4294967295L)
                )
                NeutralTheme.drawables = NeutralDrawables(2131231844, 2131231843, 28)

                // Nine colours and the Int 3200 here, while the else branch passes twelve colours
                // and no trailing Int, so BlossomColors accepts both argument lists.
                BlossomTheme.colors = BlossomColors(
                        ColorFactory.argb(4294420710L),
                        ColorFactory.argb(4294868814L),
                        ColorFactory.argb(4294420710L),
                        ColorFactory.argb(4294868814L),
                        ColorFactory.argb(4294420710L),
                        ColorFactory.argb(4294868814L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L),
                        3200
                )
                BlossomTheme.drawables = BlossomDrawables(2131231849, 2131231847, 2131231850, 2131231851, 2131231848, 2131231849,
                        2131231847, 68)

                // Badge colours use the same four values as the contrast colours of this variant.
                NeutralIconTheme.badgeColors = NeutralBadgeColors(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L)
                )
                // Five ids. Two of them, 2131231814 and 2131231840, each appear twice and are also
                // passed to LagoonTheme.drawables.
                NeutralIconTheme.badgeDrawables = NeutralBadgeDrawables(2131231846, 2131231814, 2131231840, 2131231814, 2131231840)
                NeutralIconTheme.iconColors = NeutralIconColors(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280690987L),
                        ColorFactory.argb(4280690987L)
                )
                // Five of these six ids also appear in the Lagoon drawable set; only the first
                // does not.
                NeutralIconTheme.iconDrawables = NeutralIconDrawables(2131231823, 2131231858, 2131231856, 2131231859, 2131231863, 2131231864)

                VioletTheme.colors = VioletColors(
                        ColorFactory.argb(4287987950L),
                        ColorFactory.argb(4292473503L),
                        ColorFactory.argb(4287987950L),
                        ColorFactory.argb(4292473503L),
                        ColorFactory.argb(4287987950L),
                        ColorFactory.argb(4292473503L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4280756007L),
                        ColorFactory.argb(4280756007L)
                )
                // The first id, 2131231846, is also the first badge drawable id, and the set ends
                // with the Int 28.
                VioletTheme.drawables = VioletDrawables(2131231846, 2131231845, 28)
            }

            else -> {
                // Same ten-position layout and sizes as variant 19, except the tenth style, which
                // is 10 sp here against 8 sp there. Weights are built as FontFamilyType from Ints,
                // except in the fourth position, which keeps FontFamilyType.MEDIUM.
                val typography = RenteniaTypography(
                        BragiTextStyle(0L, UnitConverter.sp(24), FontFamilyType(850), UnitConverter.spDecimal(0.4), 0, UnitConverter.sp(36), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(18), FontFamilyType(850), UnitConverter.spDecimal(0.4), 0, UnitConverter.sp(28), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(16), FontFamilyType(850), UnitConverter.spDecimal(0.2), 0, UnitConverter.sp(24), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(12), FontFamilyType.MEDIUM, UnitConverter.sp(0), 0, UnitConverter.sp(16), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(12), FontFamilyType(950), UnitConverter.sp(0), 0, UnitConverter.sp(16), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(16), FontFamilyType(550), UnitConverter.sp(0), 0, UnitConverter.sp(24), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(14), FontFamilyType(550), UnitConverter.sp(0), 0, UnitConverter.sp(20), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(14), FontFamilyType(850), UnitConverter.sp(0), 0, UnitConverter.sp(20), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(11), FontFamilyType(550), UnitConverter.sp(0), 0, UnitConverter.spDecimal(16.5), 16646009),
                        BragiTextStyle(0L, UnitConverter.sp(10), FontFamilyType(550), UnitConverter.sp(0), 0, UnitConverter.sp(12), 16646009),
                        1
                )
                // As in variant 19, RenteniaTheme and DefaultColorsHolder share one typography
                // instance.
                RenteniaTheme.typography = typography
                DefaultColorsHolder.typography = typography

                // Eighteen colours, reusing a small set of literals across many positions. The
                // single value that fits in an Int, 452984831, goes through argbInt.
                val primary = RenteniaPrimaryColor(
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argbInt(452984831),
                        ColorFactory.argb(4282203453L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4278190080L)
                )
                // The first ten entries share one value, and the eleventh is different.
                val background = RenteniaBackgroundColor(
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4278190080L)
                )
                // Nine colours drawn from three values that recur throughout this branch.
                val typographyColor = RenteniaTypographyColor(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4278190080L)
                )
                // All three semantic colours are one value here.
                val semantic = SemanticColor(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L)
                )
                // The first status colour matches variant 19's, and the last one differs.
                val status = StatusColor(
                        ColorFactory.argb(4285444347L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4291558753L)
                )
                // 2164260863L is above Int.MAX_VALUE, so it uses argb like the rest of this group.
                val feature = RenteniaFeatureColor(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(2164260863L),
                        ColorFactory.argb(4294963712L)
                )
                val featureTypography = RenteniaFeatureTypographyColor(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L)
                )
                // Unlike variant 19, every gradient stop in this branch is written as a Long
                // literal and goes through argb; none uses argbInt.
                val firstGradient = RenteniaRadialGradientColor(
                        ColorFactory.argb(4280538840L),
                        ColorFactory.argb(4280319872L),
                        ColorFactory.argb(4280032284L)
                )
                val secondGradient = RenteniaRadialGradientColor(
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4283387727L),
                        ColorFactory.argb(4280032284L)
                )
                val thirdGradient = RenteniaRadialGradientColor(
                        ColorFactory.argb(4292600176L),
                        ColorFactory.argb(4291420528L),
                        ColorFactory.argb(4294967295L)
                )
                val fourthGradient = RenteniaRadialGradientColor(
                        ColorFactory.argb(4290508445L),
                        ColorFactory.argb(4289520896L),
                        ColorFactory.argb(4288921576L)
                )
                val fifthGradient = RenteniaRadialGradientColor(
                        ColorFactory.argb(4291971643L),
                        ColorFactory.argb(4291971643L),
                        ColorFactory.argb(4294967295L)
                )
                val sixthGradient = RenteniaRadialGradientColor(
                        ColorFactory.argb(4294728508L),
                        ColorFactory.argb(4294916922L),
                        ColorFactory.argb(4278190080L)
                )
                // Nine disabled colours built from three values.
                val disabled = RenteniaDisabledColor(
                        ColorFactory.argb(4281611316L),
                        ColorFactory.argb(4281611316L),
                        ColorFactory.argb(4281611316L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4281611316L),
                        ColorFactory.argb(4292399813L)
                )
                // Same nine-argument shape as the variant 19 disabled typography colours.
                val disabledTypography = RenteniaDisabledTypoColor(
                        ColorFactory.argb(4292399813L),
                        ColorFactory.argb(4292399813L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4281611316L),
                        ColorFactory.argb(4292399813L)
                )
                // Same fifteen-argument order as the variant 19 palette, with this branch's
                // groups.
                RenteniaTheme.palette = RenteniaColorPalette(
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

                // Here largeRadius (22f) is the bigger of the two values and smallRadius (16f) the
                // smaller.
                val largeRadius = 22f
                val smallRadius = 16f
                // Unlike variant 19, the second argument is the literal 20f and largeRadius moves
                // to third, so the corner radius arguments read 16, 20, 22 and 8.
                val cornerRadius = RenteniaCornerRadius(smallRadius, 20f, largeRadius, 8f, 739)
                RenteniaTheme.shapes = RenteniaShapes(largeRadius, smallRadius, cornerRadius, 7)

                // ContrastTheme.drawables is not assigned in this branch, so it keeps the drawable
                // set from any earlier variant 19 call.
                ContrastTheme.colors = ContrastColors(
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L)
                )
                // All four accent colours are one value here, whereas in variant 19 the accent and
                // contrast colours match each other.
                ContrastAccentTheme.colors = ContrastAccentColors(
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L)
                )

                val theme = EqualizerTheme
                // Same thirteen-argument shape as variant 19, with a trailing null.
                theme.setTheme(
                        EqualizerColors(
                                ColorFactory.argb(4278190080L),
                                ColorFactory.argb(4278190080L),
                                ColorFactory.argb(4294967295L),
                                ColorFactory.argb(4294967295L),
                                ColorFactory.argb(4279374354L),
                                ColorFactory.argb(4279374354L),
                                ColorFactory.argb(4294967295L),
                                ColorFactory.argb(4278190080L),
                                ColorFactory.argb(4294963712L),
                                ColorFactory.argb(4294963712L),
                                ColorFactory.argb(4294967295L),
                                ColorFactory.argb(4278190080L),
                                null
                        )
                )
                // Keeps the eight-argument shape, with different ids, zeros in positions three to
                // six, and 60 in place of 28.
                theme.setDrawables(EqualizerDrawables(2131232093, 2131232094, 0, 0, 0, 0, 60, null))

                // Differs from NeutralTheme.colors and CitrusTheme.colors in this branch only in
                // the eighth entry.
                MonoTheme.colors = MonoColors(
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L)
                )
                // Keeps the twelve-argument layout of variant 19, with zeros in five of the eleven
                // id positions and 4093 as the last Int.
                MonoTheme.drawables = MonoDrawables(0, 2131232118, 0, 0, 0, 0, 2131232119, 2131232098, 2131232097, 2131232096,
                        2131232098, 4093)

                MeadowTheme.colors = MeadowColors(
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L)
                )
                // Both drawable ids are the same here, while variant 19 passes two different ones.
                MeadowTheme.drawables = MeadowDrawables(2131232104, 2131232104, 28)

                // Same twelve values, in the same order, as NeutralTheme.colors in this branch.
                CitrusTheme.colors = CitrusColors(
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L)
                )
                // Two ids, four zeros, three more ids and then 124.
                CitrusTheme.drawables = CitrusDrawables(2131232100, 2131232099, 0, 0, 0, 0, 2131232102, 2131232103, 2131232101, 124)

                NeutralTheme.colors = NeutralColors(
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L)
                )
                NeutralTheme.drawables = NeutralDrawables(2131232108, 2131232107, 28)

                // Badge colours and icon colours are given the same four values in this branch.
                NeutralIconTheme.badgeColors = NeutralBadgeColors(
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L)
                )
                NeutralIconTheme.iconColors = NeutralIconColors(
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L)
                )
                // Ends with 1 and 0 and takes one argument more than the variant 19 call, so the
                // constructor accepts both lengths.
                NeutralIconTheme.badgeDrawables = NeutralBadgeDrawables(2131232088, 2131232106, 2131232088, 2131232106, 1, 0)
                // Like the badge set, this ends with 1 and 0 and is one argument longer than in
                // variant 19.
                NeutralIconTheme.iconDrawables = NeutralIconDrawables(2131232121, 2131232120, 2131232122, 2131232123, 2131232124, 1, 0)

                // Twelve colours with no trailing Int, where variant 19 passes nine colours and
                // 3200.
                BlossomTheme.colors = BlossomColors(
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4279374354L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294967295L),
                        ColorFactory.argb(4278190080L),
                        ColorFactory.argb(4294963712L),
                        ColorFactory.argb(4294963712L)
                )
                // Five ids, two zeros and 452 fill the same eight positions that variant 19 fills
                // with seven ids and 68.
                BlossomTheme.drawables = BlossomDrawables(2131232111, 2131232109, 2131232112, 2131232113, 2131232110, 0, 0, 452)
            }
        }
    }

    /**
     * Returns a new MgrListenerAdapter on each call, typed as Any, so callers must cast the
     * result.
     */
    override fun create(): Any {
        return MgrListenerAdapter()
    }

    /**
     * Recycles the bitmap at once instead of keeping it for reuse. The caller must not draw, read
     * or pass on the bitmap afterwards, because Android throws when a recycled bitmap's pixels are
     * accessed.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * The local version is fetched first because it decides the flag passed to getRemoteVersion,
     * which is true only when the local version is 0. Traces: local 0 and remote 0 returns early
     * with selection 0; local 3 and remote 5 gives selection 1; local 5 and remote 5 gives -1;
     * local 0 and remote 4 gives 1.
     */
    override fun selectModule(context: Context, moduleId: String, versions: Versions): SelectionResult {
        val result = SelectionResult()
        val localVersion = versions.getLocalVersion(context, moduleId)
        // Stored before the remote lookup, so result.localVersion is filled in on the early-return
        // path as well.
        result.localVersion = localVersion
        // Default result, kept unless the comparison below finds the local version not older than
        // the remote one.
        var selection = 1
        // Stays 0 when there is no local version, so a missing local version is compared as
        // version 0.
        var comparedVersion = 0
        val remoteVersion = if (localVersion != 0) {
            versions.getRemoteVersion(context, moduleId, false)
        } else {
            versions.getRemoteVersion(context, moduleId, true)
        }
        // Also assigned before the early return, so both versions are present in every result this
        // method returns.
        result.remoteVersion = remoteVersion
        // 0 when neither version exists, -1 when the local version is at least the remote one, 1 otherwise
        val storedLocalVersion = result.localVersion
        if (storedLocalVersion == 0) {
            if (remoteVersion == 0) {
                result.selection = 0
                return result
            }
        } else {
            comparedVersion = storedLocalVersion
        }
        // With no local version and a nonzero remote version, this compares 0 against the remote
        // value. A positive remote version keeps selection 1, and only a negative one would give
        // -1.
        if (comparedVersion >= remoteVersion) {
            selection = -1
        }
        result.selection = selection
        return result
    }

    override fun clearMemory() {
    }

    /**
     * Uses the same allocation as get. Because nothing is pooled, a dirty request and a clean
     * request both produce a newly created bitmap of the requested size and config.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun release() {
        throw UnsupportedOperationException()
    }

    override fun createViewModel(first: Int, second: Int): SheetViewModel {
        throw UnsupportedOperationException()
    }

    /**
     * Throws IllegalStateException through getSwitchableHolder until initialize has stored a
     * holder. After that, the event goes out through the holder's event manager.
     */
    fun sendTriggerEvent() {
        val manager = getSwitchableHolder().eventManager.value
        // TriggerEvent is referenced as a value, not constructed, so every call dispatches the
        // same object.
        val event = TriggerEvent
        manager.eventHolder.dispatcher.dispatch(event)
    }

    /**
     * switchableModule creates the module on demand, but only initialize fills its holder. This
     * null check is therefore what requires initialize to be called first.
     */
    fun getSwitchableHolder(): SwitchableHolder {
        return switchableModule().holder
                ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    override fun addListener(listener: AudioModelListener) {
        throw UnsupportedOperationException()
    }

    /**
     * purchaseStore creates the store on first use. This accessor throws IllegalStateException
     * whenever the store's volumeInterruptionDialogs is still null.
     */
    fun getVolumeInterruptionDialogs(): VolumeInterruptionDialogs {
        return purchaseStore().volumeInterruptionDialogs
                ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    /**
     * Same pattern as getVolumeInterruptionDialogs: chartModule creates the module if needed, and
     * a null chartView becomes an IllegalStateException.
     */
    fun getChartView(): ChartView {
        return chartModule().chartView
                ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    /**
     * Returns the PurchaseStore kept in PurchaseStore.instance, creating and storing it on the
     * first call. The lock is this object's monitor, so exclusion holds only among calls on the
     * same ThemeInitializer. The inner synchronized block re-enters a monitor the thread already
     * holds and adds no further exclusion.
     */
    fun purchaseStore(): PurchaseStore {
        return synchronized(this) {
            PurchaseStore.instance ?: synchronized(this) {
                PurchaseStore.instance ?: PurchaseStore().also { PurchaseStore.instance = it }
            }
        }
    }

    /**
     * Same create-once pattern and lock as purchaseStore, applied to SwitchableModule.instance.
     * initialize and getSwitchableHolder both reach the module through this method.
     */
    fun switchableModule(): SwitchableModule {
        return synchronized(this) {
            SwitchableModule.instance ?: synchronized(this) {
                SwitchableModule.instance ?: SwitchableModule().also { SwitchableModule.instance = it }
            }
        }
    }

    /**
     * Same create-once pattern and lock as purchaseStore, applied to ChartModule.instance.
     * getChartView reads from the module it returns.
     */
    fun chartModule(): ChartModule {
        return synchronized(this) {
            ChartModule.instance ?: synchronized(this) {
                ChartModule.instance ?: ChartModule().also { ChartModule.instance = it }
            }
        }
    }

    /** Creates the experience fragment after checking that the experience was purchased. */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun createExperienceFragment(): Any {
        // Variant 1 selects the battery prediction experience. Every other value, including 18 and
        // 19 used by configureTheme, falls to the cross-selling default.
        when (variant) {
            1 -> {
                // The purchase check runs before the fragment is built. If it throws, as the
                // @Throws declaration allows for ExperienceNotPurchasedException, the exception
                // propagates and no fragment is created.
                AppContainer.appKit.ensureExperiencePurchased(FeatureId.BATTERY_PREDICTION.id)
                return BatteryPredictionFragment()
            }

            else -> {
                AppContainer.appKit.ensureExperiencePurchased(CrossSellingExperience.DEFAULT.id)
                return BridaNixSheetFragment()
            }
        }
    }

    /**
     * A second call keeps the first holder, so a later context is ignored. The initialized flag is
     * set to true on every call, even when the holder already existed.
     */
    fun initialize(context: Context) {
        val module = switchableModule()
        if (module.holder == null) {
            // Stored in the module held by SwitchableModule.instance, so getSwitchableHolder finds
            // it through any later switchableModule call.
            module.holder = SwitchableHolder(context, 27)
        }
        // Set after the holder assignment, so the flag becomes true only once module.holder is
        // non-null.
        SwitchableModule.initialized.value = true
    }

    companion object {

        @JvmField
        var instance: ThemeInitializer? = null

        /**
         * Returns the first entry that differs from code and falls back to code itself. For
         * example, "en" with ["en","de","fr"] gives "de", while "en" with ["en"] or an empty list
         * gives "en".
         */
        @JvmStatic
        fun findFirstDifferentCode(code: String, codes: List<String>): String {
            return codes.firstOrNull { it != code } ?: code
        }

        /**
         * Only equal codes are changed. The side that selectionSource names keeps its code, and
         * the other side takes the first differing code from its own available list.
         */
        @JvmStatic
        fun getNextFittingLanguageIfTheyAreSame(
                inputLanguage: String,
                outputLanguage: String,
                availableInputCodes: List<String>,
                availableOutputCodes: List<String>,
                selectionSource: IoDirection,
        ): Pair<String, String> {
            // Different codes are returned unchanged, without logging and without looking at the
            // available lists.
            if (inputLanguage != outputLanguage) {
                return inputLanguage to outputLanguage
            }

            // Log the "Collision Strategy"
            Logger.shared.log("AAK | GetNextFittingLanguageIfTheyAreSameUseCase | Collision detected. Resolving using First-Available strategy.")

            // A when used as an expression must be exhaustive, so these two branches cover every
            // IoDirection value. For example, "en","en" with INPUT and output codes ["en","fr"]
            // gives ("en","fr"). If the list has no differing code, the pair stays equal.
            return when (selectionSource) {
                IoDirection.INPUT -> inputLanguage to findFirstDifferentCode(inputLanguage, availableOutputCodes)
                IoDirection.OUTPUT -> findFirstDifferentCode(outputLanguage, availableInputCodes) to outputLanguage
            }
        }
    }
}

/**
 * Builds the theme colours of [ThemeInitializer.configureTheme]: the packed value of a Compose Color
 * made from ARGB, as the theme holders store it.
 */
private object ColorFactory {
    /**
     * Color(Long) reads the literal as a 32-bit ARGB value in sRGB, and .value is the packed
     * ULong. toLong keeps the same 64 bits, so argb and argbInt give identical results for the
     * same colour.
     */
    fun argb(value: Long): Long = Color(value).value.toLong()

    /**
     * Takes an Int so that literals up to Int.MAX_VALUE can be written without an L suffix. Larger
     * literals must go through argb.
     */
    fun argbInt(value: Int): Long = Color(value).value.toLong()
}

/** Builds the text sizes of [ThemeInitializer.configureTheme] in sp. */
private object UnitConverter {
    /**
     * value.sp is the Compose TextUnit extension, so sp(12) yields a TextUnit of 12 sp.
     */
    fun sp(value: Int) = value.sp

    /**
     * Double form for fractional sizes such as 0.4 or 16.5, which an Int cannot hold.
     */
    fun spDecimal(value: Double) = value.sp
}
