package product;

import org.jetbrains.annotations.NotNull;

import entries.EntryList;

import enumsupport.EntryLists;

public enum SizeClass {
    LARGE,
    SMALL;

    private static final EntryList entries;

    static {
        // Entries list LARGE before SMALL, matching ordinal(), and swapping them changes both.
        SizeClass[] sizeClassArray = SizeClass.values();
        entries = EntryLists.of(sizeClassArray);
    }

    @NotNull
    public static EntryList getEntries() {
        return entries;
    }
}
