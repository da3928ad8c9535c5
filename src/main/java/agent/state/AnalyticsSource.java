/*
 * Four sources of a user action, each carrying the fixed string that getAnalyticsName reports for
 * it.
 */
package agent.state;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsSource {
    TOUCH_CONTROLS("hw-btn-cta"),
    SHORTCUT("shortcut"),
    UI("in-app"),
    VOICE_CONTROL("voice-control");
    
    /**
     * Built once from values() in declaration order; getEntries returns this same list every time.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String analyticsName;

    private AnalyticsSource(String str) {
        this.analyticsName = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getAnalyticsName() {
        return this.analyticsName;
    }
}
