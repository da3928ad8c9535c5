package rentenia.device;

import collectionhelpers.EmptyItems;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import lists.ListFactory;

import entryfactory.EnumEntriesFactory;

import entrytypes.EnumEntryList;

/**
 * Known models and the device names each one may report. filterByModelNames matches these strings
 * against config model names with exact, case-sensitive equality. Each spelling and casing a
 * device uses therefore needs its own entry, as with "Fun 700" and "FUN 700". The constant name
 * plays no part in matching.
 */
public enum DeviceModel2 {

    GRIND(ListFactory.listOf(
        "Grind",
        "Sesh Boost"
    )),

    GRIND_FUEL(ListFactory.listOf(
        "Grind Fuel",
        "Sesh Boost Costco"
    )),

    PUSH_ACTIVE(ListFactory.listOf(
        "Push Active",
        "Oppactive",
        "Opp active"
    )),

    CHP200(ListFactory.listOf(
        "CHP200",
        "S6CAW"
    )),

    T80_PLUS(ListFactory.listOf(
        "T80+",
        "S2IPW-P740",
        "railanc"
    )),

    T70(ListFactory.listOf(
        "T70",
        "S2RLW-Q740",
        "rail"
    )),

    T99_PLUS(ListFactory.listOf(
        "Method 360 ANC",
        "Skullcandy Method 360 ANC"
    )),

    T120(ListFactory.listOf(
        "Method 540 ANC",
        "Skullcandy Method 540 ANC"
    )),

    /**
     * AXEL_EN and AXEL_CN list the same names, so filtering by either one selects the same
     * configs.
     */
    AXEL_EN(ListFactory.listOf(
        "AXEL",
        "Hero",
        "233621 Hero TWS"
    )),

    AXEL_CN(ListFactory.listOf(
        "AXEL",
        "Hero",
        "233621 Hero TWS"
    )),

    NOISE_GEN1(ListFactory.listOfOne("Intellibuds")),
    NOISE_GEN2(ListFactory.listOfOne("Intellibuds 2")),
    NOISE_XERO_2(ListFactory.listOf("Buds Xero 2", "Ocean", "Noise Airbuds 6", "Noise Air Buds 6")),

    T5_II(ListFactory.listOfOne("Klipsch T5 II")),
    T5_III(ListFactory.listOfOne("Klipsch T5 III")),
    T10(ListFactory.listOfOne("T10 ANC")),
    AH_145(ListFactory.listOfOne("AH 145")),
    AH_146(ListFactory.listOfOne("AH 146")),

    SAN_MARCO(ListFactory.listOf("San Marco", "San Marco PoC1")),
    OAKLEY(ListFactory.listOf("Oakley Helmet", "Oakley PoC1 Helmet")),
    LUXOTTICA_WUQI(ListFactory.listOfOne("Luxottica WuQi")),
    LUXOTTICA_POC2(ListFactory.listOfOne("PoC2")),

    BMA001(ListFactory.listOfOne("BMA001")),

    HYDRABUDS(ListFactory.listOfOne("Hydrabuds")),
    HYDRABUDS_SPORT(ListFactory.listOfOne("Hydrabuds Sport")),
    HYDRABUDS_ANC(ListFactory.listOfOne("Hydrabuds ANC")),

    LOEWE_PHONIC(ListFactory.listOfOne("Loewe leo")),

    DEMO_AT(ListFactory.listOfOne("Rentenia AT")),
    DEMO_RACE_E(ListFactory.listOf("Rentenia 1562E", "1562-E")),
    DEMO_RACE_AE(ListFactory.listOf("Rentenia 1562AE", "1562-AE")),
    DEMO_IFA_TWS(ListFactory.listOf("AB1585 TWS - AH177", "AH177", "ah177")),
    DEMO_IFA_OE(ListFactory.listOf("AB1585 OverEar - AH181", "AH181", "ah181")),
    DEMO_RAZER(ListFactory.listOf("Mabel T3", "T3", "MabelT3")),
    DEMO_QCC5181(ListFactory.listOf("QCC5181", "QCC5181-H")),
    DEMO_OROSOUND(ListFactory.listOf("Braggi CES demo", "Rentenia CES demo")),
    DEMO_QCC5181Rdp(ListFactory.listOfOne("QCC5181-E-RDP")),
    DEMO_QCC5181E(ListFactory.listOfOne("QCC5181-E")),
    DEMO_QCC3084H(ListFactory.listOfOne("QCC3084-H")),
    DEMO_QCC3091E(ListFactory.listOfOne("QCC3091-E")),
    DEMO_WUQI(ListFactory.listOfOne("BCore WuQi")),

    ARFVE_1(ListFactory.listOf("Legacy 1", "Legacy [1]")),

    BREGGZ_1(ListFactory.listOfOne("BREGGZ #1")),

    OVIA_XTREME(ListFactory.listOfOne("OVIA Xtreme")),

    BOSE(ListFactory.listOfOne("Bose")),
    BRUSSELS(ListFactory.listOf("Brussels", "QuietComfort Earbuds")),
    STROMAE(ListFactory.listOf("Stromae", "Bose QC 2 Earbuds")),
    NC700(ListFactory.listOfOne("NC700")),

    HAMA(ListFactory.listOfOne("BN982")),

    POWERNO_STUDIO_1000(ListFactory.listOfOne("Studio 1000")),
    POWERNO_STUDIO_710(ListFactory.listOfOne("Studio 710")),
    POWERNO_STUDIO_500(ListFactory.listOfOne("Studio 500")),
    POWERNO_STUDIO_300(ListFactory.listOfOne("Studio 300")),
    POWERNO_FUN_700(ListFactory.listOf("Fun 700", "FUN 700")),
    POWERNO_BUDS_500(ListFactory.listOf("Buds 500", "BUDS 500")),
    POWERNO_SOULMATE(ListFactory.listOfOne("Soulmate")),

    DEFUNC_TRUE_VIBE(ListFactory.listOfOne("Defunc TRUE VIBE")),
    DEFUNC_TRUE_BASIC(ListFactory.listOf("Defunc TRUE BASIC II", "Defunc TRUE BASIC")),
    DEFUNC_TRUE_LITE(ListFactory.listOf("Defunc TRUE LITE II", "TC20")),
    DEFUNC_TRUE_ANC(ListFactory.listOfOne("Defunc TRUE ANC II")),
    DEFUNC_TRUE_MUSIC(ListFactory.listOfOne("Defunc TRUE MUSIC")),

    FENDER_ELIE_6(ListFactory.listOfOne("ELIE 6")),
    FENDER_ELIE_12(ListFactory.listOf("ELIE 12", "model1")),
    FENDER_MIX(ListFactory.listOfOne("MIX")),

    /**
     * Has no names, so it matches no config when filtering.
     */
    UNKNOWN(EmptyItems.INSTANCE);

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    private final @NotNull List<String> names;

    DeviceModel2(final List<String> names) {
        this.names = names;
    }

    public static @NotNull EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final @NotNull List<String> getNames() {
        return this.names;
    }
}
