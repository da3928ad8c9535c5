/*
 * Enumerates three purchase sources and pairs each with a fixed parameter string returned by
 * getParameterName. IN_APP gives in-app and VOICE_CONTROL gives voice-control, while HW gives
 * hw-btn-cta, which does not follow from its constant name.
 */
package app.appkit2;

import org.jetbrains.annotations.NotNull;

public enum PurchaseSource {
    IN_APP("in-app"),
    HW("hw-btn-cta"),
    VOICE_CONTROL("voice-control");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getParameterName() {
        return parameterName;
    }

    @NotNull
    private final String parameterName;

    PurchaseSource(String parameterName) {
        this.parameterName = parameterName;
    }

}
