/*
 * Holds a table from each AwaitTerminal ordinal to a case number, 1 for FIRST through 4 for
 * SINGLE, filled once when the class loads.
 */
package reactive.await;

public abstract class AwaitTerminalSwitchMap {

    public static final int[] $SwitchMap$reactive$await$AwaitTerminal;

    static {
        int[] iArr = new int[AwaitTerminal.values().length];
        // Each NoSuchFieldError is swallowed, so a constant that cannot be resolved leaves its
        // slot at 0 instead of failing class initialization.
        try {
            iArr[AwaitTerminal.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AwaitTerminal.FIRST_OR_DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AwaitTerminal.LAST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AwaitTerminal.SINGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$reactive$await$AwaitTerminal = iArr;
    }
}
