package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum InputType {
    TEXT("text"),
    /**
     * AUDIO's type string is "auto"; getType returns it verbatim, and renaming the constant leaves
     * it unchanged.
     */
    AUDIO("auto"),
    UNKNOWN("");
    
    @NotNull
    private final String type;
    
    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());
    
    private InputType(String type) {
        this.type = type;
    }
    
    @NotNull
    public final String getType() {
        return type;
    }
    
    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
