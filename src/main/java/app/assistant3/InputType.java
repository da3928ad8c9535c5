/*
 * Pairs each input kind with a fixed string from getType; UNKNOWN is the only constant whose
 * string is empty.
 */
package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum InputType {
    TEXT("text"),
    AUDIO("auto"),
    UNKNOWN("");
    
    @NotNull
    private final String type;
    
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    
    private InputType(String type) {
        this.type = type;
    }
    
    @NotNull
    public final String getType() {
        return type;
    }
    
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
