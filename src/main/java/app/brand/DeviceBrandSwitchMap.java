/*
 * Builds, once at class initialisation, a table from each Brand constant's ordinal to a case
 * number from 1 to 14, so switch code can look a case up by ordinal. Each assignment sits in its
 * own try, so one absent constant does not stop the others from being filled.
 */
package app.brand;

import app.build.Brand;

// Lookup table used by switch statements over DeviceBrand.
public abstract class DeviceBrandSwitchMap {
    /**
     * Indexed by Brand ordinal. Slots that are never assigned stay 0, the int array default, which
     * is none of the labels 1 to 14.
     */
    public static final int[] $SwitchMap$app$vendor$DeviceBrand;

    static {
        // Sized from Brand.values(), so a constant with no line below keeps 0. For example, a
        // constant with ordinal 4 that is given label 6 makes ordinals[4] equal 6.
        int[] ordinals = new int[Brand.values().length];
        // A constant missing at runtime is skipped.
        try {
            ordinals[Brand.SKULLCANDY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.EARMICRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.ALTEC_LANSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.RENTENIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.RENTENIA_AI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.BOSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.QUALCOMM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.ARFVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.BREGGZ.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.NOISE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.LOEWE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.DEFUNC.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.POWERNO.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Brand.FENDER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // Published only after every assignment has been attempted.
        $SwitchMap$app$vendor$DeviceBrand = ordinals;
    }
}
