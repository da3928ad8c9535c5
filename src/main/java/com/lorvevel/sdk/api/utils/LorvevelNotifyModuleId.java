/*
 * Enumerates notification module ids, each an int value plus a description equal to its constant
 * name. Values are grouped by range: a few low reserved ids, customer ids from 0x64, touch ids
 * from 200, environment and wind ids from 300, and audio parameter ids. The audio parameter ids
 * are formed by adding 700 to an AudioParameter value, so they follow that enum's numbering.
 */
package com.lorvevel.sdk.api.utils;

import app.lorvevel.control.AudioParameter;

/**
 * Module ID
 */
public enum LorvevelNotifyModuleId {
    /**
     * -1 lies outside every range below, marking an unknown module.
     */
    NOTIFY_UNKNOWN(-1, "NOTIFY_UNKNOWN"),
    // Reserved, as offset
    NOTIFY_ANC_STATUS                           (0x05        , "NOTIFY_ANC_STATUS"),
    /**
     * In decimal, 0x15 is 21 and 0x18 is 24.
     */
    NOTIFY_ADAPTIVE_EQ_INDEX                    (0x15        , "NOTIFY_ADAPTIVE_EQ_INDEX"),
    NOTIFY_ADAPTIVE_EQ_DETECTION_RUNTIME_STATUS (0x18        , "NOTIFY_ADAPTIVE_EQ_DETECTION_RUNTIME_STATUS"),

    // Customer values, starting at 0x64
    NOTIFY_CUSTOMER_BASE      (0x64+ 0, "NOTIFY_CUSTOMER_BASE"),
    /**
     * Base 0x64 is 100, so the battery and AWS entries run from 101 to 104.
     */
    NOTIFY_AGENT_BATTERY        (0x65, "NOTIFY_AGENT_BATTERY"),
    NOTIFY_PARTNER_BATTERY      (0x66, "NOTIFY_PARTNER_BATTERY"),
    NOTIFY_BOX_BATTERY          (0x67, "NOTIFY_BOX_BATTERY"),
    NOTIFY_AWS_STATE            (0x68, "NOTIFY_AWS_STATE"),

    NOTIFY_TOUCH_STATE          (200+0, "NOTIFY_TOUCH_STATE"),
    /**
     * 200+8 gives 208; ids 201 to 207 have no entry here.
     */
    NOTIFY_ADVANCED_PASSTHROUGH (200+8, "NOTIFY_ADVANCED_PASSTHROUGH"),

    // Environment and wind detection, starting at 300
    NOTIFY_ENVIRONMENT_DETECTION_INFO     (300+0, "NOTIFY_ENVIRONMENT_DETECTION_INFO"),
    NOTIFY_WIND_INFO        (300+1, "NOTIFY_WIND_INFO"),
    NOTIFY_ENVIRONMENT_DETECTION_STATUS     (300+2, "NOTIFY_ENVIRONMENT_DETECTION_STATUS"),
    NOTIFY_WIND_DETECTION_STATUS     (300+3, "NOTIFY_WIND_DETECTION_STATUS"),

    // Audio parameter values offset by 700
    NOTIFY_HA_LEVEL_INDEX(AudioParameter.HA_LEVEL_INDEX.getValue() + 700, "NOTIFY_HA_LEVEL_INDEX"),
    /**
     * Each audio id is computed when the enum class initializes, by reading the AudioParameter
     * value; a parameter value of 3 would give 703.
     */
    NOTIFY_HA_VOLUME_INDEX(AudioParameter.HA_VOLUME_INDEX.getValue() + 700, "NOTIFY_HA_VOLUME_INDEX"),
    NOTIFY_HA_MODE_INDEX(AudioParameter.HA_MODE_INDEX.getValue() + 700, "NOTIFY_HA_MODE_INDEX"),
    NOTIFY_HA_AEA_CONFIGURATION(AudioParameter.HA_AEA_CONFIGURATION.getValue() + 700, "NOTIFY_HA_AEA_CONFIGURATION"),
    NOTIFY_HA_BEAMFORMING_SETTING(AudioParameter.BEAMFORMING_SETTINGS.getValue() + 700, "NOTIFY_HA_BEAMFORMING_SETTING"),

    NOTIFY_HA_TURNING_MODE_SWITCH(AudioParameter.HA_HEARINGTUNINGMODE_SWITCH.getValue() + 700, "NOTIFY_HA_TURNING_MODE_SWITCH"),
    NOTIFY_HA_TEST_MODE_SWITCH(AudioParameter.HA_MPTESTMODE_SWITCH.getValue() + 700, "NOTIFY_HA_TEST_MODE_SWITCH"),
    NOTIFY_HA_MIC_CONTROL_CNANNEL(AudioParameter.HA_MIC_CONTROL.getValue() + 700, "NOTIFY_HA_MIC_CONTROL_CNANNEL"),
    NOTIFY_HA_SPECIFIC_MODE_NAME(AudioParameter.HA_SPECIFIC_MODE_NAME.getValue() + 700, "NOTIFY_HA_SPECIFIC_MODE_NAME"),
    NOTIFY_HEAR_THROUGH_SWITCH(AudioParameter.HEAR_THROUGH_SWITCH.getValue() + 700, "NOTIFY_HEAR_THROUGH_SWITCH");
    private int mValue;
    private String mDescription;


    /**
     * Each enum constant calls this once, and the fields are never changed afterwards.
     */
    LorvevelNotifyModuleId(int value, String description) {
        mValue = value;
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getValue() {
        return mValue;
    }
}
