package app.appkit2;

import org.jetbrains.annotations.NotNull;

/**
 * Parameter strings are lowercase and hyphenated, unlike the constant names.
 */
public enum PricingModel {
    FREE("free"),
    FREEMIUM("freemium"),
    ONE_TIME_PURCHASE("one-time-purchase");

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

    PricingModel(String parameterName) {
        this.parameterName = parameterName;
    }

}
