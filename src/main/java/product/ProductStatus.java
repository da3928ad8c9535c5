package product;

import org.jetbrains.annotations.NotNull;

import entries.EntryList;

import enumsupport.EntryLists;

public enum ProductStatus {
    PUBLISHED,
    UNPUBLISHED,
    COMING_SOON;

    private static final EntryList entries;

    static {
        // getEntries follows declaration order (PUBLISHED, UNPUBLISHED, COMING_SOON), so new
        // constants go last to keep existing positions.
        ProductStatus[] productStatusArray = ProductStatus.values();
        entries = EntryLists.of(productStatusArray);
    }

    @NotNull
    public static EntryList getEntries() {
        return entries;
    }
}
