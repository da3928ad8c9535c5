package connection;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeoutConstants {
    // 10 seconds, encoded as a kotlin.time Duration
    public static final long timeout;

    static {
        timeout = DurationKt.toDuration(10, DurationUnit.SECONDS);
    }
}
