/*
 * Two tables that map alignment ordinals to case numbers, filled once in the static initializer
 * and read afterwards. Each entry has its own try, so a constant missing at runtime leaves its
 * slot at 0 without stopping the rest.
 */
package app.build;

public abstract class AlignmentSwitchMaps {
    /**
     * TOP gives 1, BOTTOM gives 2, CENTER gives 3, and any other ordinal gives 0.
     */
    public static final int[] $SwitchMap$app$build$VerticalAlignment;
    /**
     * LEFT gives 1, RIGHT gives 2, CENTER gives 3, and any other ordinal gives 0.
     */
    public static final int[] $SwitchMap$app$build$HorizontalAlignment;

    static {
        int[] verticalTable = new int[VerticalAlignment.values().length];
        try {
            verticalTable[VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            verticalTable[VerticalAlignment.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            verticalTable[VerticalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$build$VerticalAlignment = verticalTable;
        int[] horizontalTable = new int[HorizontalAlignment.values().length];
        try {
            horizontalTable[HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            horizontalTable[HorizontalAlignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            horizontalTable[HorizontalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$app$build$HorizontalAlignment = horizontalTable;
    }
}
