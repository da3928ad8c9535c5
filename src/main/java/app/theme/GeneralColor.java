/*
 * Immutable bundle of fifteen long color values for general screen areas, with value-based equals,
 * hashCode and toString. The constructor stores its arguments unchanged, and each of the three
 * methods visits the fields in declaration order, from primary to settingsBackgroundEnd. Six of
 * the fields form Start and End pairs, named navBar, navBarBorder and settingsBackground, and each
 * half of a pair is compared, hashed and printed on its own.
 */
package app.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;

public final class GeneralColor {
    public final long primary;
    public final long secondary;
    public final long brand;
    public final long onPrimary;
    public final long onSecondary;
    public final long buttons;
    public final long controlPanelButtonPrimary;
    public final long controlPanelButtonSecondary;
    public final long controlPanelBorders;
    public final long navBarStart;
    public final long navBarEnd;
    public final long navBarBorderStart;
    public final long navBarBorderEnd;
    public final long settingsBackgroundStart;
    public final long settingsBackgroundEnd;

    /**
     * All fifteen parameters are long and are taken by position, so swapping two arguments
     * compiles and silently mixes colors; callers must follow this exact order.
     */
    public GeneralColor(long primary, long secondary, long brand, long onPrimary, long onSecondary, long buttons, long controlPanelButtonPrimary, long controlPanelButtonSecondary, long controlPanelBorders, long navBarStart, long navBarEnd, long navBarBorderStart, long navBarBorderEnd, long settingsBackgroundStart, long settingsBackgroundEnd) {
        this.primary = primary;
        this.secondary = secondary;
        this.brand = brand;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.buttons = buttons;
        this.controlPanelButtonPrimary = controlPanelButtonPrimary;
        this.controlPanelButtonSecondary = controlPanelButtonSecondary;
        this.controlPanelBorders = controlPanelBorders;
        this.navBarStart = navBarStart;
        this.navBarEnd = navBarEnd;
        this.navBarBorderStart = navBarBorderStart;
        this.navBarBorderEnd = navBarBorderEnd;
        this.settingsBackgroundStart = settingsBackgroundStart;
        this.settingsBackgroundEnd = settingsBackgroundEnd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this test admits only GeneralColor itself and turns away null.
        if (!(other instanceof GeneralColor)) return false;

        GeneralColor that = (GeneralColor) other;
        long primary = that.primary;
        // Fields are checked one at a time with Color2.colorsEqual, leaving at the first
        // difference; a field left out here would no longer affect equality.
        if (!Color2.colorsEqual(this.primary, primary)) return false;
        if (!Color2.colorsEqual(secondary, that.secondary)) return false;
        if (!Color2.colorsEqual(brand, that.brand)) return false;
        if (!Color2.colorsEqual(onPrimary, that.onPrimary)) return false;
        if (!Color2.colorsEqual(onSecondary, that.onSecondary)) return false;
        if (!Color2.colorsEqual(buttons, that.buttons)) return false;
        if (!Color2.colorsEqual(controlPanelButtonPrimary, that.controlPanelButtonPrimary)) return false;
        if (!Color2.colorsEqual(controlPanelButtonSecondary, that.controlPanelButtonSecondary)) return false;
        if (!Color2.colorsEqual(controlPanelBorders, that.controlPanelBorders)) return false;
        if (!Color2.colorsEqual(navBarStart, that.navBarStart)) return false;
        if (!Color2.colorsEqual(navBarEnd, that.navBarEnd)) return false;
        if (!Color2.colorsEqual(navBarBorderStart, that.navBarBorderStart)) return false;
        if (!Color2.colorsEqual(navBarBorderEnd, that.navBarBorderEnd)) return false;
        if (!Color2.colorsEqual(settingsBackgroundStart, that.settingsBackgroundStart)) return false;
        if (!Color2.colorsEqual(settingsBackgroundEnd, that.settingsBackgroundEnd)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Color2.hashSeed;
        // primary's hash times 31 seeds the running int; each of the thirteen middle fields is
        // then folded in through LogBuilder.combineHash with the constant 31.
        int result = Long.hashCode(primary) * 31;
        result = LogBuilder.combineHash(result, 31, secondary);
        result = LogBuilder.combineHash(result, 31, brand);
        result = LogBuilder.combineHash(result, 31, onPrimary);
        result = LogBuilder.combineHash(result, 31, onSecondary);
        result = LogBuilder.combineHash(result, 31, buttons);
        result = LogBuilder.combineHash(result, 31, controlPanelButtonPrimary);
        result = LogBuilder.combineHash(result, 31, controlPanelButtonSecondary);
        result = LogBuilder.combineHash(result, 31, controlPanelBorders);
        result = LogBuilder.combineHash(result, 31, navBarStart);
        result = LogBuilder.combineHash(result, 31, navBarEnd);
        result = LogBuilder.combineHash(result, 31, navBarBorderStart);
        result = LogBuilder.combineHash(result, 31, navBarBorderEnd);
        result = LogBuilder.combineHash(result, 31, settingsBackgroundStart);
        // The last field is added without the 31 step. Long.hashCode xors the upper and lower 32
        // bits, so 1L and 1L << 32 both give 1; equal hashes therefore do not prove equal colors.
        return Long.hashCode(settingsBackgroundEnd) + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("GeneralColor(primary=");
        // Each appendField call passes one field's value together with the label of the field
        // after it, so the start string carries the first label, and moving a field means moving
        // both its value and its label.
        LogBuilder.appendField(primary, ", secondary=", result);
        LogBuilder.appendField(secondary, ", brand=", result);
        LogBuilder.appendField(brand, ", onPrimary=", result);
        LogBuilder.appendField(onPrimary, ", onSecondary=", result);
        LogBuilder.appendField(onSecondary, ", buttons=", result);
        LogBuilder.appendField(buttons, ", controlPanelButtonPrimary=", result);
        LogBuilder.appendField(controlPanelButtonPrimary, ", controlPanelButtonSecondary=", result);
        LogBuilder.appendField(controlPanelButtonSecondary, ", controlPanelBorders=", result);
        LogBuilder.appendField(controlPanelBorders, ", navBarStart=", result);
        LogBuilder.appendField(navBarStart, ", navBarEnd=", result);
        LogBuilder.appendField(navBarEnd, ", navBarBorderStart=", result);
        LogBuilder.appendField(navBarBorderStart, ", navBarBorderEnd=", result);
        LogBuilder.appendField(navBarBorderEnd, ", settingsBackgroundStart=", result);
        LogBuilder.appendField(settingsBackgroundStart, ", settingsBackgroundEnd=", result);
        // The final field goes through appendLastField, which also receives the closing
        // parenthesis character.
        return LogBuilder.appendLastField(settingsBackgroundEnd, result, ')');
    }
}
