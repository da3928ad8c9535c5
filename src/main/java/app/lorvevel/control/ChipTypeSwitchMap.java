/*
 * Maps the ordinal of each of eight ChipType constants to a case number from 1 to 8, so code can
 * branch on the chip type by looking up an array entry. Chip types that are not listed keep 0.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.utils.ChipType;

public abstract class ChipTypeSwitchMap {

    /**
     * The array is sized by the number of ChipType constants, so every ordinal is a valid index.
     * Entries not set below stay 0, which matches no case and falls to the default branch.
     */
    public static final int[] $SwitchMap$com$lorvevel$sdk$api$utils$ChipType = new int[ChipType.values().length];

    static {
        // Each assignment has its own try block. If a constant is missing from ChipType at run
        // time, the NoSuchFieldError skips only that entry and the rest of the table still fills
        // in.
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1568_V3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1565_DUAL_V3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB1568_DUAL_V3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB158x.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB158x_DUAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB157x.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB157x_DUAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$ChipType[ChipType.AB159x.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            ;
        }

    }
}
