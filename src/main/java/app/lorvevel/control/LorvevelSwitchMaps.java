/*
 * Builds three lookup tables, one per enum type, each turning an enum constant's ordinal into a
 * small, dense number starting at 1. Each table is an int array sized to its enum's constant count
 * when this class initializes, and is filled by the static block that directly follows it; Java
 * runs static initializers in textual order, so each array exists before its block writes to it. A
 * constant listed here but absent from the enum loaded at run time raises NoSuchFieldError, which
 * is caught, so that slot keeps its default 0 and the rest of the table still fills. The arrays
 * are public, static and mutable, so every caller shares the same contents.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.message.LorvevelAncSettings;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;

/**
 * Collection of ordinal maps used by switch statements over enums
 */
public abstract class LorvevelSwitchMaps {
    /**
     * Maps LorvevelAncSettings.UI_ANC_FILTER ordinals to 1 through 14, in the order the blocks
     * below list the constants; any filter constant not named below keeps 0. For example, if OFF
     * has ordinal 0, ancFilterSwitchMap[0] becomes 1, and ANC4 reads 5 whatever its own ordinal
     * is.
     */
    public static final int[] ancFilterSwitchMap = new int[LorvevelAncSettings.UI_ANC_FILTER.values().length];

    static {
        // Each assignment sits in its own try, so one missing constant skips only its own slot; a
        // single shared try would abandon every assignment after the first failure.
        try {
            // The index comes from ordinal(), so reordering the enum's constants changes which
            // slot is written but not the number stored; the stored number depends only on this
            // line.
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The pass-through entries follow the four ANC entries: the hybrid ones take 6 to 8,
            // the plain ones 9 to 11 and the vivid ones 12 to 14. A lookup result above 5
            // therefore means one of the pass-through filters.
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.HybridPassThrough1.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.HybridPassThrough2.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.HybridPassThrough3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Within each pass-through family the suffix 1, 2 or 3 adds to the family's base, so
            // PassThrough1 is 9, PassThrough2 is 10 and PassThrough3 is 11.
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.VividPassThrough1.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.VividPassThrough2.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            // VividPassThrough3 takes the last number, 14; if the enum has more constants than are
            // listed here, the array is longer than 14 and the extra slots stay 0.
            ancFilterSwitchMap[LorvevelAncSettings.UI_ANC_FILTER.VividPassThrough3.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
    }

    /**
     * Maps CommandId ordinals to 1 through 67. The GET_ queries together with SEND_CUSTOM_CMD take
     * 1 to 36, and the commands that set, reset, sync, start, stop, restore, update, suspend or
     * resume take 37 to 67.
     */
    public static final int[] commandIdSwitchMap = new int[CommandId.values().length];

    static {
        // This uses the same per-entry guard as the filter table, so a NoSuchFieldError here
        // leaves only this command's slot at 0.
        try {
            // Worked case: with GET_DEVICE_INFO at ordinal 0, commandIdSwitchMap[0] holds 1, while
            // a command whose slot is 0 matches none of the numbers from 1 to 67.
            commandIdSwitchMap[CommandId.GET_DEVICE_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ANC_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_AUTO_PLAY_PAUSE_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_AUTO_POWER_OFF_STATUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_MULTI_AI_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_FIND_MY_BUDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_GESTURE_STATUS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_RUNNING_OTA_INFO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_TWS_CONNECT_STATUS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_SEALING_STATUS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_SEALING_STATUS_WITH_MUSIC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_BATTERY_INFO.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_SMART_SWITCH_STATUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_TOUCH_STATUS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The numbers run consecutively with no gaps or repeats, so each of 1 to 67 belongs to
            // exactly one command unless its assignment was skipped.
            commandIdSwitchMap[CommandId.SEND_CUSTOM_CMD.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_SDK_VERSION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_SHARE_MODE_STATE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_SIDETONE_STATUS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_GAME_CHAT_MIX_RATIO.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_GAME_MIC_VOLUME.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_DYNAMIC_LR_STATUS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ADVANCED_PASSTHROUGH_STATUS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ENVIRONMENT_DETECTION_INFO.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ENVIRONMENT_DETECTION_STATUS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_EAR_CANAL_COMPENSATION_STATUS.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ADAPTIVE_EQ_DETECTION_STATUS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ADAPTIVE_EQ_DETECTION_RUNTIME_STATUS.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ADAPTIVE_EQ_INDEX.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_FULL_ADAPTIVE_ANC_STATUS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ADAPTIVE_EQ_OUT_OF_EAR_DETECTION_STATUS.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_ADAPTIVE_EQ_SUSPEND_UPDATE_STATUS.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_FULL_ADAPTIVE_ANC_PERFORMANCE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_WIND_INFO.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_AUDIO_FEATURE_CAPABILITY.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_NVKEY_RESP_NVID.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.GET_WIND_DETECTION_STATUS.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SET_DEVICE_NAME starts the second run at 37, right after GET_WIND_DETECTION_STATUS
            // at 36. A new entry needs a number not already used in this table, such as 68, or two
            // commands would share the same number.
            commandIdSwitchMap[CommandId.SET_DEVICE_NAME.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_ANC_SETTINGS.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_AUTO_PLAY_PAUSE_STATUS.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_AUTO_POWER_OFF_STATUS.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_MULTI_AI_STATUS.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_FIND_MY_BUDS.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_GESTURE_STATUS.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.RESET_GESTURE_STATUS.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SYNC_CRC_WITH_DEVICE.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_SMART_SWITCH_STATUS.ordinal()] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_TOUCH_STATUS.ordinal()] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_SHARE_MODE.ordinal()] = 48;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_SIDETONE_STATUS.ordinal()] = 49;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_GAME_CHAT_MIX_RATIO.ordinal()] = 50;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_GAME_MIC_VOLUME.ordinal()] = 51;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_ADVANCED_PASSTHROUGH_STATUS.ordinal()] = 52;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.START_ANC_USER_TRIGGER.ordinal()] = 53;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.STOP_ANC_USER_TRIGGER.ordinal()] = 54;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.RESTORE_ANC_USER_TRIGGER_COEF.ordinal()] = 55;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.UPDATE_ANC_USER_TRIGGER_COEF.ordinal()] = 56;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_ENVIRONMENT_DETECTION_STATUS.ordinal()] = 57;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_EAR_CANAL_COMPENSATION_STATUS.ordinal()] = 58;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_ADAPTIVE_EQ_DETECTION_STATUS.ordinal()] = 59;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_FULL_ADAPTIVE_ANC_STATUS.ordinal()] = 60;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_ADAPTIVE_EQ_OUT_OF_EAR_DETECTION_STATUS.ordinal()] = 61;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_ADAPTIVE_EQ_SUSPEND_UPDATE_STATUS.ordinal()] = 62;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_NVKEY_RESP_NVID.ordinal()] = 63;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SUSPEND_DSP.ordinal()] = 64;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.RESUME_DSP.ordinal()] = 65;
        } catch (NoSuchFieldError e) {
        }
        try {
            commandIdSwitchMap[CommandId.SET_WIND_DETECTION_STATUS.ordinal()] = 66;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SET_PURE_ANC_GAIN takes the highest command number, 67.
            commandIdSwitchMap[CommandId.SET_PURE_ANC_GAIN.ordinal()] = 67;
        } catch (NoSuchFieldError e) {
        }
    }

    /**
     * Covers 20 message IDs. Any other LorvevelMessageID ordinal reads 0 and so reaches only a
     * switch's default branch.
     */
    public static final int[] messageIdSwitchMap = new int[LorvevelMessageID.values().length];

    static {
        try {
            // Worked case: if TWS_STATUS has ordinal 3, messageIdSwitchMap[3] becomes 1, and every
            // later lookup for that message yields 1.
            messageIdSwitchMap[LorvevelMessageID.TWS_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.ANC_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.BATTERY_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.SHARE_MODE_STATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.TOUCH_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.ADVANCED_PASSTHROUGH_STATUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.ENVIRONMENT_DETECTION_INFO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.ADAPTIVE_EQ_INDEX.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.ADAPTIVE_EQ_DETECTION_RUNTIME_STATUS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.WIND_INFO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        // The LE Audio broadcast notifications take 11 to 15 and the two group-chat notifications
        // take 16 and 17. They sit between the wind info at 10 and the detection statuses at 18
        // and 19.
        try {
            messageIdSwitchMap[LorvevelMessageID.LEAUDIO_BROADCAST_SOURCE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.LEAUDIO_SUBGROUP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.LEAUDIO_BIG_SYNC.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.LEAUDIO_BIS_TERMINATED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.LEAUDIO_BIG_INFO.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.GROUP_CHAT_NOTIFY_LIST_INFO.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.GROUP_CHAT_NOTIFY_GROUP_FULL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        // ENVIRONMENT_DETECTION_STATUS takes 18 here, while ENVIRONMENT_DETECTION_INFO took 7. The
        // numbers in this table are independent of those in commandIdSwitchMap, where the matching
        // command names carry 24 and 23.
        try {
            messageIdSwitchMap[LorvevelMessageID.ENVIRONMENT_DETECTION_STATUS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageIdSwitchMap[LorvevelMessageID.WIND_DETECTION_STATUS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        // UNKNOWN_NOTIFY_FROM_DEVICE has its own number, 20, so it can be told apart from message
        // IDs that have no entry, which read 0.
        try {
            messageIdSwitchMap[LorvevelMessageID.UNKNOWN_NOTIFY_FROM_DEVICE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
    }
}
