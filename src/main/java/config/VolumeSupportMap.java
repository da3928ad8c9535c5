package config;

import io.mimi.sdk.core.model.host.MimiAbsoluteVolumeSupportStatus;

/**
 * The case numbers the hearing-test flow switches on for the phone's absolute-volume support
 * (TestFlowActivity.buildSteps): 1 supported, 2 unknown (treated as supported, with the greylist
 * warning), 3 not supported (the blacklist error).
 */
public final class VolumeSupportMap {
    public static final int[] $SwitchMap$io$mimi$sdk$core$model$host$MimiAbsoluteVolumeSupportStatus =
            new int[MimiAbsoluteVolumeSupportStatus.values().length];

    static {
        $SwitchMap$io$mimi$sdk$core$model$host$MimiAbsoluteVolumeSupportStatus[MimiAbsoluteVolumeSupportStatus.SUPPORTED.ordinal()] = 1;
        $SwitchMap$io$mimi$sdk$core$model$host$MimiAbsoluteVolumeSupportStatus[MimiAbsoluteVolumeSupportStatus.UNKNOWN.ordinal()] = 2;
        $SwitchMap$io$mimi$sdk$core$model$host$MimiAbsoluteVolumeSupportStatus[MimiAbsoluteVolumeSupportStatus.NOT_SUPPORTED.ordinal()] = 3;
    }

    private VolumeSupportMap() {
    }
}
