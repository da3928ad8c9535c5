/*
 * Maps the four get CommandIds to case numbers 1 to 4 for CommonControl.handleRequest; other
 * commands keep 0 and match no case.
 */
package app.lorvevel.control;

public abstract class GetCommandSwitchMap {

    /**
     * The array is sized to all CommandId constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$connector$CommandId = new int[CommandId.values().length];

    static {
        try {
            $SwitchMap$connector$CommandId[CommandId.GET_CHIP_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$connector$CommandId[CommandId.GET_DEVICE_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$connector$CommandId[CommandId.GET_NVDM_VERSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            $SwitchMap$connector$CommandId[CommandId.GET_DEVICE_ROLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

    }
}
