package rentenia.device;

import java.util.List;

import lists.ListFactory;

/**
 * Vendor name lists grouped by kind. Entries are literal strings, so a vendor known under several
 * spellings carries each form, as the headphone list does.
 */
public abstract class BrandNames {
    public static final List<String> headphoneVendorNames = ListFactory.listOf("Skullcandy, Inc.", "Skullcandy");

    public static final List<String> wearableVendorNames = ListFactory.listOfOne("Noise");

    public static final List<String> eyewearVendorNames = ListFactory.listOfOne("Luxottica S.p.A.");

    public static final List<String> loudspeakerVendorNames = ListFactory.listOfOne("Klipsch Group, Inc.");

    public static final List<String> odmVendorNames = ListFactory.listOfOne("Shenzhen Grandsun Electronic Co.,Ltd.");

    public static final List<String> legacyVendorNames = ListFactory.listOfOne("EAR Micro/Klipsch");

    public static final List<String> numberedVendorNames = ListFactory.listOfOne("20 decebel");

    public static final List<String> japaneseVendorNames = ListFactory.listOfOne("Minami");

    public static final List<String> sharedVendorNames = ListFactory.listOf("Altec Lansing", "Aiwa");

    public static final List<String> noiseCancellingVendorNames = ListFactory.listOfOne("Bose");

    public static final List<String> demoVendorNames = ListFactory.listOfOne("Rentenia demo");

    /**
     * This list holds one element rather than none, so isEmpty() on it returns false.
     */
    public static final List<String> emptyNames = ListFactory.listOfOne("");
}
