/*
 * Builds two static tables that turn an enum constant's ordinal into the small case number a
 * switch jumps on: AncMode's ANC, TRANSPARENCY and OFF get 1 to 3, and ControlAction's five listed
 * actions get 1 to 5.
 */
package app.audio.control;

import app.anc.AncMode;
import control.ControlAction;

// Ordinal lookup tables used by switches over the noise control mode and gesture action enums.
public abstract class ControlSwitchMaps {
    /**
     * Indexed by AncMode ordinal, not by any other enum.
     */
    public static final int[] $SwitchMap$app$anc$NoiseControlMode;
    public static final int[] $SwitchMap$app$gestures$GestureAction;

    static {
        // The table is sized from values(), so every ordinal is a valid index. Constants not set
        // below keep 0, which matches no numbered case and so goes to a switch's default.
        int[] modeMap = new int[AncMode.values().length];
        // If a constant is missing from the enum at run time, NoSuchFieldError is thrown here.
        // Catching it leaves that slot at 0 instead of failing class initialization.
        try {
            modeMap[AncMode.ANC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[AncMode.TRANSPARENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[AncMode.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$anc$NoiseControlMode = modeMap;
        // Example: VOLUME_DOWN's slot gets 5, and any ControlAction constant not listed here stays
        // 0.
        int[] actionMap = new int[ControlAction.values().length];
        try {
            actionMap[ControlAction.ANC_TOGGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[ControlAction.TRANSPARENCY_TOGGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[ControlAction.ANC_TRANSPARENCY_TOGGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[ControlAction.VOLUME_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[ControlAction.VOLUME_DOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gestures$GestureAction = actionMap;
    }
}
