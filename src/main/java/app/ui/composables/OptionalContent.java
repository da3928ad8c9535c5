/*
 * Draws an image or icon from a captured Painter, with one of three layouts chosen by kind. Kinds
 * 0 and 1 behave alike. When the painter is null they emit an empty group, otherwise they draw it
 * tinted with the store's primary text colour; they differ only in their group keys. Any other
 * kind draws a Spacer built with 8 and then the painter as an Icon tinted with the theme's
 * iconTint. Each branch runs only when the composer's shouldExecute allows it and otherwise skips
 * to the group end.
 */
package app.ui.composables;

import kotlin.Unit;

import material.ImageComposable;

import app.function.BiFunction;

import app.store3.StoreColors;

import app.store3.StoreDimensDefaults;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import icons.MapUtils;

import components.Throwables;

import graphics.ColorFilter;

import androidx.compose.ui.graphics.painter.Painter;

import colors.ThemeColors;

public final class OptionalContent implements BiFunction {
    /**
     * Kinds 0 and 1 test it for null before drawing.
     */
    public final Painter painter;
    public final int kind;

    public OptionalContent(Painter painter, int kind) {
        this.kind = kind;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object composerObj, Object h) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        int i = (Integer) h;
        switch (kind) {
            case 0:
                // Same skip test as the other branches: h = 2 yields false and 0, h = 3 yields
                // true and 1.
                boolean i2 = (i & 3) != 2;
                int i3 = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i2, i3)) {
                    Painter painter = this.painter;
                    // the image is only drawn when a painter is present
                    if (painter == null) {
                        // Separate keys for the null and non-null branches keep the two shapes of
                        // content as distinct groups; endReplaceableGroup below closes whichever
                        // group was opened.
                        composerImpl.startReplaceableGroup(989820570);
                    } else {
                        composerImpl.startReplaceableGroup(989820571);
                        // The tint is read from StoreColors consumed from
                        // StoreDimensDefaults.defaults, so it follows whatever that local
                        // provides.
                        StoreColors colors = (StoreColors) composerImpl.consume(StoreDimensDefaults.defaults);
                        ImageComposable.Image(painter, null, null, colors.textPrimary, composerImpl, 48, 4);
                    }
                    composerImpl.endReplaceableGroup();
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                boolean i4 = (i & 3) != 2;
                int i5 = i & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.shouldExecute(i4, i5)) {
                    Painter ico = this.painter;
                    if (ico == null) {
                        // Kind 1 mirrors kind 0 but uses its own pair of group keys.
                        composerImpl2.startReplaceableGroup(-1020564834);
                    } else {
                        composerImpl2.startReplaceableGroup(-1020564833);
                        StoreColors colors2 = (StoreColors) composerImpl2.consume(StoreDimensDefaults.defaults);
                        ImageComposable.Image(ico, null, null, colors2.textPrimary, composerImpl2, 48, 4);
                    }
                    composerImpl2.endReplaceableGroup();
                    return Unit.INSTANCE;
                }
                composerImpl2.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                boolean i7 = (i & 3) != 2;
                int i8 = i & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                if (composerImpl3.shouldExecute(i7, i8)) {
                    // The spacer is emitted first, so it comes before the icon in layout order.
                    Throwables.Spacer(8, composerImpl3, 6);
                    long l = ThemeColors.current(composerImpl3).iconTint;
                    // Filter built from iconTint and 5.
                    ColorFilter colorFilter = new ColorFilter(l, 5);
                    Painter ico = this.painter;
                    MapUtils.Icon(ico, null, null, null, colorFilter, composerImpl3, 48, 188);
                    return Unit.INSTANCE;
                }
                composerImpl3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
