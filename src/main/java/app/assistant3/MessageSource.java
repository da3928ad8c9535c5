package app.assistant3;

import org.jetbrains.annotations.NotNull;

/**
 * Who sent a message: LUNA or USER; no other source exists.
 */
public enum MessageSource 
{
    LUNA,
    USER;
    
    
    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());
    
    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
