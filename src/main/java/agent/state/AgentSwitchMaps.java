/*
 * Three lookup tables that turn the ordinal of an AgentShared enum constant into a small case
 * number starting at 1. They cover StatePayload.State, AgentInputTypePayload.Type and
 * AgentSettingType. The static initializer fills them once, in the order below, and after that
 * they are only read.
 */
package agent.state;

import com.rentenia.feature.rentanex.webmodels.AgentShared;

public abstract class AgentSwitchMaps {
    /**
     * Indexed by State ordinal: OFF gives 1, ON gives 2, TOGGLE gives 3, and any other constant
     * gives 0.
     */
    public static final int[] $SwitchMap$com$rentenia$feature$rentanex$webmodels$AgentShared$StatePayload$State;
    /**
     * Indexed by Type ordinal: AUDIO gives 1, TEXT gives 2, TYPE_UNKNOWN gives 3, and any other
     * constant gives 0.
     */
    public static final int[] $SwitchMap$com$rentenia$feature$rentanex$webmodels$AgentShared$AgentInputTypePayload$Type;
    /**
     * Indexed by setting ordinal: INPUT_LANGUAGE gives 1 and so on up to NOTIFICATION_ON_RESPONSE,
     * which gives 4; unlisted constants give 0.
     */
    public static final int[] $SwitchMap$com$rentenia$feature$rentanex$webmodels$AgentShared$AgentSettingType;

    static {
        // Sized from values() so every ordinal of the enum in use at runtime has a slot, each
        // starting at 0.
        int[] stateTable = new int[AgentShared.StatePayload.State.values().length];
        // Each assignment has its own try, so a constant absent from the runtime enum throws
        // NoSuchFieldError for that entry alone. Its slot stays 0 and the later entries are still
        // filled.
        try {
            stateTable[AgentShared.StatePayload.State.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateTable[AgentShared.StatePayload.State.ON.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            stateTable[AgentShared.StatePayload.State.TOGGLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$rentenia$feature$rentanex$webmodels$AgentShared$StatePayload$State = stateTable;
        int[] inputTypeTable = new int[AgentShared.AgentInputTypePayload.Type.values().length];
        try {
            inputTypeTable[AgentShared.AgentInputTypePayload.Type.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            inputTypeTable[AgentShared.AgentInputTypePayload.Type.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            inputTypeTable[AgentShared.AgentInputTypePayload.Type.TYPE_UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$rentenia$feature$rentanex$webmodels$AgentShared$AgentInputTypePayload$Type = inputTypeTable;
        int[] settingTypeTable = new int[AgentShared.AgentSettingType.values().length];
        try {
            settingTypeTable[AgentShared.AgentSettingType.INPUT_LANGUAGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            settingTypeTable[AgentShared.AgentSettingType.OUTPUT_LANGUAGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            settingTypeTable[AgentShared.AgentSettingType.AUTOCOPY_TO_CLIPBOARD.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            settingTypeTable[AgentShared.AgentSettingType.NOTIFICATION_ON_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$com$rentenia$feature$rentanex$webmodels$AgentShared$AgentSettingType = settingTypeTable;
    }
}
