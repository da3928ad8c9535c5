package connection;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeoutConstants {
    // 10 seconds, encoded as a kotlin.time Duration
    public static final long timeout;

    static {
        // Reading this field makes sure its class is initialised before the duration is built.
        int durationClassInit = Kw.a_2.d;
        timeout = DurationKt.toDuration(10, DurationUnit.SECONDS);
    }
}
