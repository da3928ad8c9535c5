/*
 * Gives the support email list for the brand chosen by the variant number fixed at construction.
 * Variants 5, 7, 9 and 10 get a new one-address list on each call. Variants 0 to 4, 6, 8 and 11,
 * and every other number, get the shared read-only empty list.
 */
package devices;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;


import java.util.List;

public final class SupportContacts extends SupportInfo {
    // Selects which brand's values this instance returns.
    public final int variant;

    public SupportContacts(int variant) {
        this.variant = variant;
    }

    @Override
    public final List getSupportEmails() {
        // The cases that return EmptyList.INSTANCE give the same answer as the default, so only
        // the four address cases change the result.
        switch (this.variant) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return EmptyList.INSTANCE;
            case 2:
                return EmptyList.INSTANCE;
            case 3:
                return EmptyList.INSTANCE;
            case 4:
                return EmptyList.INSTANCE;
            case 5:
                return CollectionsKt.listOf("support@vendor-one.example");
            case 6:
                return EmptyList.INSTANCE;
            case 7:
                return CollectionsKt.listOf("support@vendor-two.example");
            case 8:
                return EmptyList.INSTANCE;
            case 9:
                return CollectionsKt.listOf("support@vendor-three.example");
            case 10:
                return CollectionsKt.listOf("support@vendor-four.example");
            case 11:
                return EmptyList.INSTANCE;
            default:
                return EmptyList.INSTANCE;
        }
    }
}
