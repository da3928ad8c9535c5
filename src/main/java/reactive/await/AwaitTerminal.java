/*
 * Names four await terminals, each holding the string that both getS and toString return.
 * getEntries exposes a list of the constants built once from values().
 */
package reactive.await;

import org.jetbrains.annotations.NotNull;

public enum AwaitTerminal {
    FIRST("awaitFirst"),
    FIRST_OR_DEFAULT("awaitFirstOrDefault"),
    LAST("awaitLast"),
    SINGLE("awaitSingle");
    
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String s;

    AwaitTerminal(String str) {
        this.s = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getS() {
        return this.s;
    }

    @Override
    @NotNull
    public String toString() {
        return this.s;
    }
}
