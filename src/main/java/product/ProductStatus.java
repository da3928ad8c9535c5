/*
 * Three publication states for a product: published, unpublished and coming soon. entries returns
 * them in declaration order and is built once when the class initializes.
 */
package product;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ProductStatus {
    PUBLISHED,
    UNPUBLISHED,
    COMING_SOON;

    private static final EnumEntries entries;

    static {
        ProductStatus[] productStatusArray = ProductStatus.values();
        entries = EnumEntriesKt.enumEntries(productStatusArray);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
