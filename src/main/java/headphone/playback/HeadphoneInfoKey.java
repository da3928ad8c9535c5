/*
 * Ten headphone info fields, each paired with the string parameter name that getParameterName
 * returns; getEntries gives the cached constant list.
 */
package headphone.playback;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum HeadphoneInfoKey {
    /**
     * Parameter names follow neither the constant names nor one prefix; for example BRAND maps to
     * owner_brand and APP_STATE to app_state. Look them up rather than derive them.
     */
    BRAND("owner_brand"),
    FW_VERSION("headphone_fw"),
    FW_REVISION("headphone_fw_revision"),
    MANUFACTURER("headphone_manufacturer"),
    NAME("headphone_model_name"),
    MODEL_NUM("headphone_model_num"),
    APP_STATE("app_state"),
    SERIAL_NUM_PARTNER("headphone_partner_serial_number"),
    SERIAL_NUM_AGENT("headphone_serial_number"),
    MODEL_ID("headphone_model_id"),
    ;

    @NotNull
    private final String parameterName;

    HeadphoneInfoKey(String parameterName) {
        this.parameterName = parameterName;
    }

    @NotNull
    public final String getParameterName() {
        return parameterName;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NotNull EnumEntries getEntries() {
        return ENTRIES;
    }
}
