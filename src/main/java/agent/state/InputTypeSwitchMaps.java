/*
 * Table from InputType ordinal to case number: AUDIO gives 1, TEXT gives 2, any other constant 0.
 * Each entry is set in its own try, so a constant missing at runtime only leaves its slot at 0.
 */
package agent.state;

import app.assistant3.InputType;

public abstract class InputTypeSwitchMaps {
    public static final int[] $SwitchMap$app$assistant3$InputType;

    static {
        int[] inputTypeTable = new int[InputType.values().length];
        try {
            inputTypeTable[InputType.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            inputTypeTable[InputType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$assistant3$InputType = inputTypeTable;
    }
}
