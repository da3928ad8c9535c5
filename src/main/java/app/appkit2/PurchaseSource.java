package app.appkit2;

import org.jetbrains.annotations.NotNull;

/**
 * The parameter strings differ from the constant names; HW maps to hw-btn-cta.
 */
public enum PurchaseSource {
    IN_APP("in-app"),
    HW("hw-btn-cta"),
    VOICE_CONTROL("voice-control");

    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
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
