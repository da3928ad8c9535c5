/*
 * Builds, at class load, a table indexed by DeviceModel2 ordinal that gives each of twelve listed
 * models a case number from 1 to 12. Any constant not listed keeps the array default of 0.
 */
package app.devices2;

import rentenia.device.DeviceModel2;

/**
 * Ordinal lookup table for switches over DeviceModel.
 */
public abstract class DeviceSwitchMap {
    public static final int[] $SwitchMap$app$devices$DeviceModel;

    static {
        // Sized from values().length, so every constant of the loaded enum has a slot.
        int[] map = new int[DeviceModel2.values().length];
        // Each assignment sits in its own try, so a constant missing from the DeviceModel2 loaded
        // at run time throws NoSuchFieldError, is skipped, and the remaining entries are still
        // filled.
        try {
            map[DeviceModel2.GRIND.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.GRIND_FUEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.PUSH_ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.CHP200.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.T70.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.T80_PLUS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.DEMO_QCC5181Rdp.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.HYDRABUDS.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.HYDRABUDS_SPORT.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.HYDRABUDS_ANC.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.T10.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DeviceModel2.T99_PLUS.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        // The table is published only after every entry is set; for example, T70 maps to 5 and
        // T99_PLUS to 12.
        $SwitchMap$app$devices$DeviceModel = map;
    }
}
