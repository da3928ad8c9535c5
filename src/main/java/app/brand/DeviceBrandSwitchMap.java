package app.brand;

import app.vendor.DeviceBrand;

// Lookup table used by switch statements over DeviceBrand.
public abstract class DeviceBrandSwitchMap {
    /**
     * Indexed by DeviceBrand ordinal. Each slot holds the case number 1 to 14 that a switch jumps
     * on, or 0 for any constant not listed here, which falls to default.
     */
    public static final int[] $SwitchMap$app$vendor$DeviceBrand;

    static {
        // Sized from values(), so every ordinal of the enum present at runtime has a slot.
        int[] ordinals = new int[DeviceBrand.values().length];
        // A constant missing at runtime is skipped.
        try {
            ordinals[DeviceBrand.SKULLCANDY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.EARMICRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.ALTEC_LANSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.RENTENIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.RENTENIA_AI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.BOSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.QUALCOMM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.ARFVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.BREGGZ.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.NOISE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.LOEWE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.DEFUNC.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.POWERNO.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeviceBrand.FENDER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // Published only after every entry has been tried.
        $SwitchMap$app$vendor$DeviceBrand = ordinals;
    }
}
