/*
 * Immutable set of eight colour values, two built from literal longs through ColorFactory.ofLong
 * and six taken from AppKitColorPalette. equals, hashCode and toString are value-based and use all
 * eight fields. The background pair and the primary pair each hold the same value at start and
 * end.
 */
package app.theme4;

import app.dispatch.LogBuilder;

import graphics.ColorFactory;
import graphics.Color2;

import app.util4.Utils;

public final class RentaNexColors {
    /**
     * Colour kept as the long returned by ColorFactory.ofLong; the same holds for the seven fields
     * below.
     */
    public final long featuresIconStart;
    public final long featuresIconEnd;
    public final long featuresBackgroundStart;
    public final long featuresBackgroundEnd;
    public final long featuresPrimaryStart;
    public final long featuresPrimaryEnd;
    public final long featuresUserMessageBackground;
    public final long featuresTextfieldBorderColor;

    public RentaNexColors() {
        long jOfLong = ColorFactory.ofLong(4294961979L);
        long jOfLong2 = ColorFactory.ofLong(4283215696L);
        long white = AppKitColorPalette.white;
        long black = AppKitColorPalette.black;
        long lightGray = AppKitColorPalette.lightGray;
        long gray = AppKitColorPalette.gray;
        this.featuresIconStart = jOfLong;
        this.featuresIconEnd = jOfLong2;
        this.featuresBackgroundStart = white;
        // Copies the start value, so start and end match, and changing the start source changes
        // both.
        this.featuresBackgroundEnd = this.featuresBackgroundStart;
        this.featuresPrimaryStart = black;
        // Same pairing as the background: end equals start.
        this.featuresPrimaryEnd = this.featuresPrimaryStart;
        this.featuresUserMessageBackground = lightGray;
        this.featuresTextfieldBorderColor = gray;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RentaNexColors)) {
            return false;
        }
        RentaNexColors other = (RentaNexColors) obj;
        // Compares the eight fields in declaration order with Color2.equalsValue and stops at the
        // first difference.
        return Color2.equalsValue(this.featuresIconStart, other.featuresIconStart) && Color2.equalsValue(featuresIconEnd, other.featuresIconEnd) && Color2.equalsValue(featuresBackgroundStart, other.featuresBackgroundStart) && Color2.equalsValue(featuresBackgroundEnd, other.featuresBackgroundEnd) && Color2.equalsValue(featuresPrimaryStart, other.featuresPrimaryStart) && Color2.equalsValue(featuresPrimaryEnd, other.featuresPrimaryEnd) && Color2.equalsValue(featuresUserMessageBackground, other.featuresUserMessageBackground) && Color2.equalsValue(featuresTextfieldBorderColor, other.featuresTextfieldBorderColor);
    }

    @Override
    public final int hashCode() {
        int hashSeed = Color2.hashSeed;
        // Starts from the icon start hash times 31 and folds in the next six fields through
        // LogBuilder.mixHash with 31. The border colour is added last, below, with no further
        // multiply, so hashCode covers the same eight fields as equals.
        int iHashCode = LogBuilder.mixHash(LogBuilder.mixHash(LogBuilder.mixHash(LogBuilder.mixHash(LogBuilder.mixHash(LogBuilder.mixHash(Long.hashCode(this.featuresIconStart) * 31, 31, this.featuresIconEnd), 31, this.featuresBackgroundStart), 31, this.featuresBackgroundEnd), 31, this.featuresPrimaryStart), 31, this.featuresPrimaryEnd), 31, this.featuresUserMessageBackground);
        return Long.hashCode(this.featuresTextfieldBorderColor) + iHashCode;
    }

    @Override
    public final String toString() {
        // Each field becomes a hex string before the text is assembled.
        String hexString = Color2.toHexString(this.featuresIconStart);
        String hexString2 = Color2.toHexString(this.featuresIconEnd);
        String hexString3 = Color2.toHexString(this.featuresBackgroundStart);
        String hexString4 = Color2.toHexString(this.featuresBackgroundEnd);
        String hexString5 = Color2.toHexString(this.featuresPrimaryStart);
        String hexString6 = Color2.toHexString(this.featuresPrimaryEnd);
        String hexString7 = Color2.toHexString(this.featuresUserMessageBackground);
        String hexString8 = Color2.toHexString(this.featuresTextfieldBorderColor);
        // Builds text of the form RentaNexColors(featuresIconStart=<hex>, featuresIconEnd=<hex>,
        // ...). Each helper call adds values with the next field label, and the last one adds the
        // closing parenthesis.
        StringBuilder sbStartBuilder = LogBuilder.startBuilder("RentaNexColors(featuresIconStart=", hexString, ", featuresIconEnd=", hexString2, ", featuresBackgroundStart=");
        Utils.appendFourStrings(sbStartBuilder, hexString3, ", featuresBackgroundEnd=", hexString4, ", featuresPrimaryStart=");
        Utils.appendFourStrings(sbStartBuilder, hexString5, ", featuresPrimaryEnd=", hexString6, ", featuresUserMessageBackground=");
        return Utils.finishFourStrings(sbStartBuilder, hexString7, ", featuresTextfieldBorderColor=", hexString8, ")");
    }
}
