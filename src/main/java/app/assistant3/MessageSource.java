/*
 * Tells which side, LUNA or USER, a message comes from; getEntries lists both in declaration
 * order.
 */
package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum MessageSource 
{
    LUNA,
    USER;
    
    
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
