/*
 * Draws a single text label in one of two styles, chosen by kind. Both branches first ask the
 * composer whether to run and skip the group when it declines. Kind 0 emits a Text in the store's
 * primary text colour at reduced alpha with the body style. Any other kind emits a
 * ShortcutTextSection in the theme's secondary colour with the caption style.
 */
package app.ui.composables;

import kotlin.Unit;

import material.TextComposable;

import app.converter.TextStyle;

import app.bluetooth.scan.ShortcutComposablesKt;

import app.function.BiFunction;

import app.store3.StoreColors;

import app.store3.StoreDimensDefaults;

import app.theme.RenteniaTheme;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import style.Brush;

import androidx.compose.ui.Modifier;

import modifier.ModifierCompanion;

import graphics.Color2;

import colors.ThemeColors;

public final class LabelContent implements BiFunction {
    /**
     * 0 selects the body-style Text; every other value selects the caption-style section.
     */
    public final int kind;
    public final String label;

    public LabelContent(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObj, Object h) {
        // kind selects which label style is emitted
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int i = (Integer) h;
                // Example: h = 2 gives false here and 0 below, which lets shouldExecute skip; h =
                // 3 gives true and 1.
                boolean i2 = (i & 3) != 2;
                int i3 = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i2, i3)) {
                    StoreColors colors = (StoreColors) composerImpl.consume(StoreDimensDefaults.defaults);
                    // textPrimary from the consumed StoreColors, with alpha 0.4f.
                    long textColor = Color2.withAlpha(colors.textPrimary, 0.4f);
                    TextStyle textStyle = RenteniaTheme.getTypography(composerImpl).body;
                    // Only label, textColor and textStyle carry values; the other parameters are
                    // passed as null or zero.
                    TextComposable.Text(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65530);
                    return Unit.INSTANCE;
                }
                // When shouldExecute declines, skipToGroupEnd keeps the label that was emitted
                // before.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                int i4 = (Integer) h;
                boolean i5 = (i4 & 3) != 2;
                int i6 = i4 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(i5, i6)) {
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(ModifierCompanion.INSTANCE, 4);
                    long secondaryColor = ThemeColors.current(composerImpl2).textSecondary;
                    // textSecondary from ThemeColors with alpha 0.6f, wrapped in a Color2 for the
                    // section.
                    long textColor2 = Color2.withAlpha(secondaryColor, 0.6f);
                    TextStyle textStyle2 = RenteniaTheme.getTypography(composerImpl2).caption;
                    Color2 color2 = new Color2(textColor2);
                    Brush brush = new Brush(3);
                    // Passes the modifier built from ModifierCompanion.INSTANCE and 4, then the
                    // label, colour, caption style and a Brush built with 3.
                    ShortcutComposablesKt.ShortcutTextSection(paddedModifier, this.label, null, color2, textStyle2, brush, 2, 2, composerImpl2, 14155782, 4);
                    return Unit.INSTANCE;
                }
                composerImpl2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
