/*
 * Fourteen brand constants with no fields. getEntries returns a list built once from values(), in
 * declaration order.
 */
package app.build;

import org.jetbrains.annotations.NotNull;

public enum Brand {
    RENTENIA,
    RENTENIA_AI,
    NOISE,
    SKULLCANDY,
    EARMICRO,
    ALTEC_LANSING,
    BOSE,
    QUALCOMM,
    ARFVE,
    BREGGZ,
    LOEWE,
    DEFUNC,
    POWERNO,
    FENDER;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
