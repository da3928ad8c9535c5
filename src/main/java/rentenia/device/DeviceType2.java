/*
 * Lists device types, each tied to a fixed UUID in string form that getId returns unchanged. The
 * ALL_DEVICES id equals DeviceConfigs.allDevicesGroupId, for which getConfigsForGroup returns
 * every config group combined. Ids are kept as strings, so comparing one with a UUID goes through
 * UUID.fromString; UUID.toString gives lower case, which does not equal the upper-case strings
 * here.
 */
package rentenia.device;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum DeviceType2 {
    SKULLCANDY("31BFC15B-06DB-4FF3-912C-A13EFCADFA8C"),
    BOSE("15578F8E-7112-43D9-AEA6-54D773CBD731"),
    BREGGZ("BCCB5BC8-B468-416E-B3F4-C0D50D1E37CF"),

    HAMA("C75B0A90-9CB8-4AF3-A9DA-D2051F22FC96"),

    RENTENIA_TEST("D0392BC4-CFFF-468E-93AA-3A92DF63188B"),

    ALL_DEVICES("6963D96F-3655-42B8-9873-B462ED84BA16"),

    NOISE("CE86594C-3B59-4BE0-968C-0AE36B0E4FF0"),
    GRANDSUN("972C31BD-6441-4C33-9A0F-4F121F077B51"),
    WUQI("21631D90-B07C-47F2-B4AD-161C0B80AF2E"),
    ARFVE("5CC46F14-D71F-41D6-A304-40A43FFE6EB7"),
    OVIA("A784A368-111B-4FEF-9B69-62F94A56D063"),
    LOEWE("EBD3509D-90CE-4072-B3EA-883B5C8FB243"),
    ALTEC_LANSING("DCDE54B3-9EBF-4337-BC12-2586793370EC"),
    MINAMI("1AF5FEA5-BE2C-4220-BC8B-3441F5BEAFBA"),
    SAKAR("32B79C8E-DD61-4645-8C44-82575C73890A"),
    EARMICRO("2EAF410A-A9C9-48BB-A81E-0BB79AFA37EF"),
    DEFUNC("C77B7F13-8D58-4F37-941F-13ADBD1B32B9"),
    /**
     * Part of this id is lower-case; UUID.fromString accepts either case, while String equals
     * against an all-upper-case form does not match.
     */
    POWERNO("63052BD5-23cf-48EB-838C-D667446DB439"),
    FENDER("1D300030-423A-4776-AB96-1839F8A131BF"),

    DEMO_DEVICES("96580AA3-4686-4510-99C8-C61873BF6BA5"),
    HMD("4358E51B-6A4C-4627-BCBF-21F6592BE084"),

    MOCK_DEVICES("2BE5B8F1-DD28-4834-B575-E70FE92E6705");

    /**
     * Built once from values(); getEntries returns this same object every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final @NotNull String id;

    DeviceType2(final String id) {
        this.id = id;
    }

    public static @NotNull EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final @NotNull String getId() {
        return this.id;
    }
}
