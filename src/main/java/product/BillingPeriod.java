package product;

import org.jetbrains.annotations.NotNull;

import entries.EntryList;

import enumsupport.EntryLists;

public enum BillingPeriod {
    MONTHLY,
    ANNUAL,
    PERPETUAL;

    private static final EntryList entries;

    static {
        // values() returns declaration order, so reordering constants reorders getEntries.
        BillingPeriod[] billingPeriodArray = BillingPeriod.values();
        entries = EntryLists.of(billingPeriodArray);
    }

    @NotNull
    public static EntryList getEntries() {
        return entries;
    }
}
