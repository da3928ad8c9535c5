/*
 * Holds three lookup tables that turn enum constants into dense case numbers starting at 1: the
 * UI_ANC_FILTER values of LorvevelAncSettings, the CommandId values, and the LorvevelMessageID
 * values. Each table is an int array indexed by the constant's ordinal(), so a lookup is
 * table[x.ordinal()]. It yields the listed number, or 0 for any constant never stored. All three
 * tables are filled by the single static initializer, in the order written, the first time the
 * class is initialized. The numbers are literals given in listing order, so reordering or
 * inserting enum constants changes no case number.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.message.LorvevelAncSettings;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;

public abstract /* synthetic */ class LorvevelEnumSwitchMap {
    /**
     * This array is created in its declaration, not in the static block. Java runs static field
     * initializers and static blocks in textual order, so it exists before the first store below.
     * Eight filter values get cases: OFF is 1, the four ANC values are 2 to 5, and the three
     * PassThrough values are 6 to 8.
     */
    public static final /* synthetic */ int[] $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER = new int[LorvevelAncSettings.UI_ANC_FILTER.values().length];
    /**
     * Declared blank and assigned once inside the static block. A static final must be definitely
     * assigned exactly once there, so moving or duplicating that assignment will not compile.
     * Despite its name, it is sized and indexed by CommandId.
     */
    public static final /* synthetic */ int[] $SwitchMap$control$DeviceCommand;
    /**
     * Also blank final, and assigned only after the CommandId table is complete. Its length comes
     * from LorvevelMessageID.values().length, so every ordinal of that enum is a valid index.
     */
    public static final /* synthetic */ int[] $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID;
    static {
        try {
            // Here and in every store below, the try catches NoSuchFieldError, which is thrown
            // when the named constant does not exist in the enum class loaded at run time. Only
            // that slot is left at 0 and initialization continues. Without the catch, the error
            // would make class initialization fail, and later uses of the class would fail as
            // well.
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The numbering keeps the filter kinds in separate ranges: 2 to 5 for the ANC filters
            // and 6 to 8 for the PassThrough filters, with OFF alone at 1.
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$message$LorvevelAncSettings$UI_ANC_FILTER[LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // This allocation must come before any of its stores. A store into the still-null array
        // would throw NullPointerException, which the NoSuchFieldError handlers do not catch.
        $SwitchMap$control$DeviceCommand = new int[CommandId.values().length];
        try {
            // The CommandId entries run from 1 to 55. Numbers 1 to 31 are mostly GET_ commands,
            // and 32 to 55 are the rest. Any CommandId constant not named here reads as 0.
            $SwitchMap$control$DeviceCommand[CommandId.GET_DEVICE_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ANC_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_AUTO_PLAY_PAUSE_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_AUTO_POWER_OFF_STATUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_MULTI_AI_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_FIND_MY_BUDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_GESTURE_STATUS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_RUNNING_OTA_INFO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_TWS_CONNECT_STATUS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_SEALING_STATUS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_SEALING_STATUS_WITH_MUSIC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_BATTERY_INFO.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_SMART_SWITCH_STATUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_TOUCH_STATUS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SEND_CUSTOM_CMD sits among the queries at 15, so the numbers 1 to 31 are not all
            // GET_ commands.
            $SwitchMap$control$DeviceCommand[CommandId.SEND_CUSTOM_CMD.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_SDK_VERSION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_SHARE_MODE_STATE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_SIDETONE_STATUS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ADVANCED_PASSTHROUGH_STATUS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ENVIRONMENT_DETECTION_INFO.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ENVIRONMENT_DETECTION_STATUS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_EAR_CANAL_COMPENSATION_STATUS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ADAPTIVE_EQ_DETECTION_STATUS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ADAPTIVE_EQ_DETECTION_RUNTIME_STATUS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ADAPTIVE_EQ_INDEX.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_FULL_ADAPTIVE_ANC_STATUS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ADAPTIVE_EQ_OUT_OF_EAR_DETECTION_STATUS.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_ADAPTIVE_EQ_SUSPEND_UPDATE_STATUS.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_FULL_ADAPTIVE_ANC_PERFORMANCE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_WIND_INFO.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.GET_AUDIO_FEATURE_CAPABILITY.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            // From here on the numbers cover commands other than GET_ ones, starting with
            // SET_DEVICE_NAME at 32. They include RESET_GESTURE_STATUS and SYNC_CRC_WITH_DEVICE,
            // which are not named SET_.
            $SwitchMap$control$DeviceCommand[CommandId.SET_DEVICE_NAME.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_ANC_SETTINGS.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_AUTO_PLAY_PAUSE_STATUS.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_AUTO_POWER_OFF_STATUS.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_MULTI_AI_STATUS.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_FIND_MY_BUDS.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_GESTURE_STATUS.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Example: table[CommandId.RESET_GESTURE_STATUS.ordinal()] returns 39, whatever that
            // constant's ordinal is.
            $SwitchMap$control$DeviceCommand[CommandId.RESET_GESTURE_STATUS.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SYNC_CRC_WITH_DEVICE.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_SMART_SWITCH_STATUS.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_TOUCH_STATUS.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_SHARE_MODE.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_SIDETONE_STATUS.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_ADVANCED_PASSTHROUGH_STATUS.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The four ANC user trigger commands take consecutive numbers 46 to 49: START, then
            // STOP, RESTORE and UPDATE.
            $SwitchMap$control$DeviceCommand[CommandId.START_ANC_USER_TRIGGER.ordinal()] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.STOP_ANC_USER_TRIGGER.ordinal()] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.RESTORE_ANC_USER_TRIGGER_COEF.ordinal()] = 48;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.UPDATE_ANC_USER_TRIGGER_COEF.ordinal()] = 49;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_ENVIRONMENT_DETECTION_STATUS.ordinal()] = 50;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_EAR_CANAL_COMPENSATION_STATUS.ordinal()] = 51;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_ADAPTIVE_EQ_DETECTION_STATUS.ordinal()] = 52;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_FULL_ADAPTIVE_ANC_STATUS.ordinal()] = 53;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$control$DeviceCommand[CommandId.SET_ADAPTIVE_EQ_OUT_OF_EAR_DETECTION_STATUS.ordinal()] = 54;
        } catch (NoSuchFieldError e) {
        }
        try {
            // 55 is the highest CommandId case. The array length still follows
            // CommandId.values().length, so any extra constants just read as 0 and cannot index
            // past the table.
            $SwitchMap$control$DeviceCommand[CommandId.SET_ADAPTIVE_EQ_SUSPEND_UPDATE_STATUS.ordinal()] = 55;
        } catch (NoSuchFieldError e) {
        }
        // This follows the same pattern as the DeviceCommand table. It must be allocated before
        // its stores, and only the sixteen message IDs below get cases. Every other
        // LorvevelMessageID keeps 0 and is handled by the default branch.
        $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID = new int[LorvevelMessageID.values().length];
        try {
            // TWS_STATUS is 1 here, while the CommandId table gives GET_TWS_CONNECT_STATUS 9. Each
            // table numbers its own enum on its own, so a number from one table means nothing in
            // another.
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.TWS_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.ANC_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.BATTERY_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.SHARE_MODE_STATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.TOUCH_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.ADVANCED_PASSTHROUGH_STATUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.ENVIRONMENT_DETECTION_INFO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.ADAPTIVE_EQ_INDEX.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.ADAPTIVE_EQ_DETECTION_RUNTIME_STATUS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.WIND_INFO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The five LEAUDIO message IDs take consecutive numbers 11 to 15, in the order
            // BROADCAST_SOURCE, SUBGROUP, BIG_SYNC, BIS_TERMINATED, SET_BROADCAST_CODE.
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.LEAUDIO_BROADCAST_SOURCE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.LEAUDIO_SUBGROUP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.LEAUDIO_BIG_SYNC.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.LEAUDIO_BIS_TERMINATED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.LEAUDIO_SET_BROADCAST_CODE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            // UNKNOWN_NOTIFY_FROM_DEVICE gets its own number, 16. This keeps it distinct from
            // constants that were never listed, which read as 0.
            $SwitchMap$com$lorvevel$sdk$api$utils$LorvevelMessageID[LorvevelMessageID.UNKNOWN_NOTIFY_FROM_DEVICE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
    }
}
