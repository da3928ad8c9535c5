/*
 * Enumerates device models, each paired with the display names a device of that model may report.
 * filterByModelNames in DeviceConfigs gathers these names and compares them by exact string
 * equality with config model names, which is why several constants list case or spacing variants.
 * Names are not unique across constants, and UNKNOWN has none.
 */
package rentenia.device;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;


import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DeviceModel2 {

    /**
     * Every string in a constant's list counts as that model; a config matching any one of them
     * passes the filter.
     */
    GRIND(CollectionsKt.listOf(
        "Grind",
        "Sesh Boost"
    )),

    GRIND_FUEL(CollectionsKt.listOf(
        "Grind Fuel",
        "Sesh Boost Costco"
    )),

    PUSH_ACTIVE(CollectionsKt.listOf(
        "Push Active",
        "Oppactive",
        "Opp active"
    )),

    CHP200(CollectionsKt.listOf(
        "CHP200",
        "S6CAW"
    )),

    T80_PLUS(CollectionsKt.listOf(
        "T80+",
        "S2IPW-P740",
        "railanc"
    )),

    T70(CollectionsKt.listOf(
        "T70",
        "S2RLW-Q740",
        "rail"
    )),

    T99_PLUS(CollectionsKt.listOf(
        "Method 360 ANC",
        "Skullcandy Method 360 ANC"
    )),

    T120(CollectionsKt.listOf(
        "Method 540 ANC",
        "Skullcandy Method 540 ANC"
    )),

    /**
     * AXEL_EN and AXEL_CN carry identical name lists, so filtering by either gives the same
     * configs, and a name alone cannot tell them apart.
     */
    AXEL_EN(CollectionsKt.listOf(
        "AXEL",
        "Hero",
        "233621 Hero TWS"
    )),

    AXEL_CN(CollectionsKt.listOf(
        "AXEL",
        "Hero",
        "233621 Hero TWS"
    )),

    NOISE_GEN1(CollectionsKt.listOf("Intellibuds")),
    NOISE_GEN2(CollectionsKt.listOf("Intellibuds 2")),
    /**
     * Two spellings that differ only in spacing are both listed, since matching does not normalise
     * whitespace.
     */
    NOISE_XERO_2(CollectionsKt.listOf("Buds Xero 2", "Ocean", "Noise Airbuds 6", "Noise Air Buds 6")),

    T5_II(CollectionsKt.listOf("Klipsch T5 II")),
    T5_III(CollectionsKt.listOf("Klipsch T5 III")),
    T10(CollectionsKt.listOf("T10 ANC")),
    AH_145(CollectionsKt.listOf("AH 145")),
    AH_146(CollectionsKt.listOf("AH 146")),

    SAN_MARCO(CollectionsKt.listOf("San Marco", "San Marco PoC1")),
    OAKLEY(CollectionsKt.listOf("Oakley Helmet", "Oakley PoC1 Helmet")),
    LUXOTTICA_WUQI(CollectionsKt.listOf("Luxottica WuQi")),
    LUXOTTICA_POC2(CollectionsKt.listOf("PoC2")),

    BMA001(CollectionsKt.listOf("BMA001")),

    HYDRABUDS(CollectionsKt.listOf("Hydrabuds")),
    HYDRABUDS_SPORT(CollectionsKt.listOf("Hydrabuds Sport")),
    HYDRABUDS_ANC(CollectionsKt.listOf("Hydrabuds ANC")),

    LOEWE_PHONIC(CollectionsKt.listOf("Loewe leo")),

    DEMO_AT(CollectionsKt.listOf("Rentenia AT")),
    DEMO_RACE_E(CollectionsKt.listOf("Rentenia 1562E", "1562-E")),
    DEMO_RACE_AE(CollectionsKt.listOf("Rentenia 1562AE", "1562-AE")),
    /**
     * Upper- and lower-case forms appear separately because matching is case-sensitive.
     */
    DEMO_IFA_TWS(CollectionsKt.listOf("AB1585 TWS - AH177", "AH177", "ah177")),
    DEMO_IFA_OE(CollectionsKt.listOf("AB1585 OverEar - AH181", "AH181", "ah181")),
    DEMO_RAZER(CollectionsKt.listOf("Mabel T3", "T3", "MabelT3")),
    DEMO_QCC5181(CollectionsKt.listOf("QCC5181", "QCC5181-H")),
    DEMO_OROSOUND(CollectionsKt.listOf("Braggi CES demo", "Rentenia CES demo")),
    DEMO_QCC5181Rdp(CollectionsKt.listOf("QCC5181-E-RDP")),
    DEMO_QCC5181E(CollectionsKt.listOf("QCC5181-E")),
    DEMO_QCC3084H(CollectionsKt.listOf("QCC3084-H")),
    DEMO_QCC3091E(CollectionsKt.listOf("QCC3091-E")),
    DEMO_WUQI(CollectionsKt.listOf("BCore WuQi")),

    ARFVE_1(CollectionsKt.listOf("Legacy 1", "Legacy [1]")),

    BREGGZ_1(CollectionsKt.listOf("BREGGZ #1")),

    OVIA_XTREME(CollectionsKt.listOf("OVIA Xtreme")),

    BOSE(CollectionsKt.listOf("Bose")),
    BRUSSELS(CollectionsKt.listOf("Brussels", "QuietComfort Earbuds")),
    STROMAE(CollectionsKt.listOf("Stromae", "Bose QC 2 Earbuds")),
    NC700(CollectionsKt.listOf("NC700")),

    HAMA(CollectionsKt.listOf("BN982")),

    POWERNO_STUDIO_1000(CollectionsKt.listOf("Studio 1000")),
    POWERNO_STUDIO_710(CollectionsKt.listOf("Studio 710")),
    POWERNO_STUDIO_500(CollectionsKt.listOf("Studio 500")),
    POWERNO_STUDIO_300(CollectionsKt.listOf("Studio 300")),
    POWERNO_FUN_700(CollectionsKt.listOf("Fun 700", "FUN 700")),
    POWERNO_BUDS_500(CollectionsKt.listOf("Buds 500", "BUDS 500")),
    POWERNO_SOULMATE(CollectionsKt.listOf("Soulmate")),

    DEFUNC_TRUE_VIBE(CollectionsKt.listOf("Defunc TRUE VIBE")),
    DEFUNC_TRUE_BASIC(CollectionsKt.listOf("Defunc TRUE BASIC II", "Defunc TRUE BASIC")),
    DEFUNC_TRUE_LITE(CollectionsKt.listOf("Defunc TRUE LITE II", "TC20")),
    DEFUNC_TRUE_ANC(CollectionsKt.listOf("Defunc TRUE ANC II")),
    DEFUNC_TRUE_MUSIC(CollectionsKt.listOf("Defunc TRUE MUSIC")),

    FENDER_ELIE_6(CollectionsKt.listOf("ELIE 6")),
    /**
     * The generic name "model1" is also listed, so any config naming it is matched by
     * FENDER_ELIE_12.
     */
    FENDER_ELIE_12(CollectionsKt.listOf("ELIE 12", "model1")),
    FENDER_MIX(CollectionsKt.listOf("MIX")),

    /**
     * With no names, UNKNOWN matches nothing: filterByModelNames given only UNKNOWN has a
     * non-empty model list but an empty name list, so it returns an empty list rather than every
     * config.
     */
    UNKNOWN(CollectionsKt.emptyList());

    /**
     * Built once from values() when the class initialises; getEntries hands out this same object
     * on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed at construction; getNames returns this list instance directly.
     */
    private final @NotNull List<String> names;

    DeviceModel2(final List<String> names) {
        this.names = names;
    }

    public static @NotNull EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final @NotNull List<String> getNames() {
        return this.names;
    }
}
