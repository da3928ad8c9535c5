/*
 * Builds a table that turns each ChipType constant into a fixed case number, 1 through 14, in the
 * order the constants are listed here. The table is indexed by ordinal(), so its size follows
 * ChipType.values().length, and any constant not listed keeps the default 0. It is filled once,
 * the first time the class is initialized.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.utils.ChipType;

public abstract /* synthetic */ class ChipTypeSwitchMap2 {
    /**
     * Final applies only to the array reference, so anyone holding the array can still write its
     * slots. Example: AB1568 always reads as 4, wherever AB1568 sits in the enum's own ordinal
     * order.
     */
    public static final /* synthetic */ int[] $SwitchMap$com$lorvevel$sdk$api$utils$ChipType = new int[ChipType.values().length];
    static {
        try {
            // Each store has its own try. If a constant is absent from the ChipType loaded at run
            // time, reading it throws NoSuchFieldError, and only that one slot stays 0. The
            // remaining stores still run, so class initialization does not fail.
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB155x.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1562.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1562E.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1568.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1568_V3.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB158x.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB157x.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB159x.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1565_DUAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1568_DUAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1565_DUAL_V3.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1568_DUAL_V3.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB158x_DUAL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB157x_DUAL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
    }
}
