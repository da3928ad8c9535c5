package ota;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class OtaTimeouts {

    public static final long OTA_DEFAULT_TIMEOUT;

    /** The default answer time of a request, in milliseconds. */
    public static final int timeoutMillis = 15;

    static {
        // Reading the field forces Duration's class initialization.
        Duration.Companion marker = Duration.Companion;
        OTA_DEFAULT_TIMEOUT = DurationKt.toDuration(timeoutMillis, DurationUnit.MILLISECONDS);
    }
}
