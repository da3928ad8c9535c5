/*
 * Four padding sizes, 6, 8, 12 and 14, stored as floats widened from the int constructor
 * arguments. getEntries returns a list built once from values().
 */
package ui.compose.lambdas;

import org.jetbrains.annotations.NotNull;

public enum PaddingSize {
    Tiny(6),
    Small(8),
    Medium(12),
    Large(14);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final float padding;

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private PaddingSize(float f) {
        this.padding = f;
    }

    /** The padding in dp (Kotlin callers read it as {@code padding}). */
    public final float getPadding() {
        return this.padding;
    }

    /**
     * Returns the same value as getPadding.
     */
    public final float getPadding_D9Ej5fM() {
        return this.padding;
    }
}
