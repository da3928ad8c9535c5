/*
 * Voice entry points, each with a fixed string reported as its analytics value.
 */
package shortcuts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum VoiceEntryPoint {
    DISPLAY_VIEW("display_view"),
    /**
     * The analytics value is "word", not the constant's name, so it is read from the field rather
     * than from name().
     */
    HOT_WORD("word"),
    ACTION_BUTTON("action_button");
    
    /**
     * Built once from values(), so every call to getEntries returns the same read-only list, in
     * declaration order.
     */
    private static final EnumEntries<VoiceEntryPoint> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String analyticsValue;

    private VoiceEntryPoint(String str) {
        this.analyticsValue = str;
    }

    @NotNull
    public final String getAnalyticsValue() {
        return this.analyticsValue;
    }

    @NotNull
    public static EnumEntries<VoiceEntryPoint> getEntries() {
        return entries;
    }
}
