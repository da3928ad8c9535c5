/*
 * Three billing periods, monthly, annual and perpetual, with entries exposing them in declaration
 * order, built once at class initialization.
 */
package product;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum BillingPeriod {
    MONTHLY,
    ANNUAL,
    PERPETUAL;

    private static final EnumEntries entries;

    static {
        BillingPeriod[] billingPeriodArray = BillingPeriod.values();
        entries = EnumEntriesKt.enumEntries(billingPeriodArray);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
