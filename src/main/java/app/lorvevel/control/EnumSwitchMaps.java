/*
 * Builds three static lookup tables that turn enum constants into fixed case numbers: one for ANC
 * filters, one for CommandId and one for LorvevelMessageID. Each table is indexed by a constant's
 * ordinal and holds a 1-based number, so a switch on table[e.ordinal()] does not depend on the
 * enum's declaration order. Entries for constants not listed stay 0. All three arrays are filled
 * once, in the static initializer, when the class is first used.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.message.LorvevelAncSettings;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;

/**
 * Ordinal lookup tables for switches over ANC filters, command ids and message ids.
 */
public abstract class EnumSwitchMaps {
    /**
     * Sized from the filter enum's values() at class load, so every ordinal has a slot; the eight
     * filters listed get 1 to 8.
     */
    public static final int[] $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER = new int[LorvevelAncSettings.UI_ANC_FILTER.values().length];
    /**
     * Assigned in the static block after the filter table, and sized from CommandId.values().
     */
    public static final int[] $SwitchMap$app$lorvevel$control$CommandId;
    /**
     * Assigned last in the static block, and sized from LorvevelMessageID.values().
     */
    public static final int[] $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID;

    static {
        // Each store sits in its own try, so a constant missing from the enum loaded at run time
        // raises NoSuchFieldError only for that entry; its slot stays 0 and the later entries are
        // still filled.
        try {
            // Example: OFF maps to 1, so a lookup with OFF.ordinal() yields 1 whatever position
            // OFF has in the enum.
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // The pass-through filters follow the four ANC filters and take 6, 7 and 8.
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Every CommandId slot starts at 0, and only the 32 commands below get a number; any other
        // command reads as 0.
        $SwitchMap$app$lorvevel$control$CommandId = new int[CommandId.values().length];
        try {
            // Getter commands take 1 to 18 in the order listed, starting with GET_DEVICE_INFO.
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_DEVICE_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_ANC_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_AUTO_PLAY_PAUSE_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_MULTI_AI_STATUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_FIND_MY_BUDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_GESTURE_STATUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_RUNNING_OTA_INFO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_TWS_CONNECT_STATUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_SEALING_STATUS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_BATTERY_INFO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_SMART_SWITCH_STATUS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_SHARE_MODE_STATE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_PAIRING_MODE_STATE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_LINK_HISTORY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // SEND_CUSTOM_CMD is numbered among the getters, at 15.
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SEND_CUSTOM_CMD.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // The two environment-detection getters are 16 and 17; the matching setter
            // SET_ENVIRONMENT_DETECTION_STATUS is 31.
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_ENVIRONMENT_DETECTION_INFO.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_ENVIRONMENT_DETECTION_STATUS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.GET_TOUCH_STATUS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // Setters and other actions take 19 to 32, starting with SET_DEVICE_NAME.
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_DEVICE_NAME.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_ANC_SETTINGS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_AUTO_PLAY_PAUSE_STATUS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_MULTI_AI_STATUS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_FIND_MY_BUDS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_GESTURE_STATUS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_SMART_SWITCH_STATUS.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.RESET_GESTURE_STATUS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // SYNC_CRC_WITH_DEVICE is numbered among the setters, at 27.
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SYNC_CRC_WITH_DEVICE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_SHARE_MODE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_PAIRING_MODE_STATE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_DEVICE_LINK.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_ENVIRONMENT_DETECTION_STATUS.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$lorvevel$control$CommandId[CommandId.SET_TOUCH_STATUS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        // Only eight message ids are numbered; any other id reads as 0.
        $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID = new int[LorvevelMessageID.values().length];
        try {
            // Example: the slot at TWS_STATUS.ordinal() holds 1, and the one at
            // ANC_STATUS.ordinal() holds 2.
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.TWS_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.ANC_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.BATTERY_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.SHARE_MODE_STATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.LINK_DEVICE_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.PAIRING_MODE_STATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // ENVIRONMENT_DETECTION_INFO takes 7; it is the id CommandType2 uses for both
            // requested and pushed environment data.
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.ENVIRONMENT_DETECTION_INFO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN_NOTIFY_FROM_DEVICE is the last numbered message id, at 8.
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.UNKNOWN_NOTIFY_FROM_DEVICE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
