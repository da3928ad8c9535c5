/*
 * Enumerates three pricing models, each tied to a lowercase hyphenated parameter name fixed at
 * construction. For example, ONE_TIME_PURCHASE gives one-time-purchase.
 */
package app.appkit2;

import org.jetbrains.annotations.NotNull;

public enum PricingModel {
    FREE("free"),
    FREEMIUM("freemium"),
    ONE_TIME_PURCHASE("one-time-purchase");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getParameterName() {
        // Returns the stored string unchanged; it is never null.
        return parameterName;
    }

    @NotNull
    private final String parameterName;

    PricingModel(String parameterName) {
        this.parameterName = parameterName;
    }

}
