package ota;

import duration.Duration;
import duration.DurationKt;
import duration.DurationUnit;

public abstract class OtaTimeouts {

    public static final long OTA_DEFAULT_TIMEOUT;

    static {
        // Reading the field forces Duration's class initialization.
        int marker = Duration.initMarker;
        OTA_DEFAULT_TIMEOUT = DurationKt.toDuration(15, DurationUnit.MILLISECONDS);
    }
}
