/*
 * Holds fixed lists of vendor name strings grouped by kind of device, each created once when the
 * class loads and built with Kotlin listOf, so the lists are read-only.
 */
package rentenia.device;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BrandNames {
    /**
     * Two spellings of one vendor are kept side by side, because a membership test on a list
     * matches whole strings only.
     */
    public static final List<String> headphoneVendorNames = CollectionsKt.listOf("Skullcandy, Inc.", "Skullcandy");

    public static final List<String> wearableVendorNames = CollectionsKt.listOf("Noise");

    public static final List<String> eyewearVendorNames = CollectionsKt.listOf("Luxottica S.p.A.");

    public static final List<String> loudspeakerVendorNames = CollectionsKt.listOf("Klipsch Group, Inc.");

    public static final List<String> odmVendorNames = CollectionsKt.listOf("Shenzhen Grandsun Electronic Co.,Ltd.");

    public static final List<String> legacyVendorNames = CollectionsKt.listOf("EAR Micro/Klipsch");

    public static final List<String> numberedVendorNames = CollectionsKt.listOf("20 decebel");

    public static final List<String> japaneseVendorNames = CollectionsKt.listOf("Minami");

    public static final List<String> sharedVendorNames = CollectionsKt.listOf("Altec Lansing", "Aiwa");

    public static final List<String> noiseCancellingVendorNames = CollectionsKt.listOf("Bose");

    public static final List<String> demoVendorNames = CollectionsKt.listOf("Rentenia demo");

    /**
     * Contains a single element, so its size is one and isEmpty is false.
     */
    public static final List<String> emptyNames = CollectionsKt.listOf("");
}
