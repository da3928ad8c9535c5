package timespan;

/**
 * Twelve time spans in milliseconds (app.provider3.DefaultFactory kind 23 builds it with every
 * default). Built like quaroren.theme.QuaroRenColors: the second constructor takes the first
 * eleven values and a mask whose set bits (1 = first .. 1024 = eleventh) select the default
 * instead; the twelfth is always the default. Every default is 0 (no span).
 */
public final class TimeSpanConfig {
    public final long[] spans;

    public TimeSpanConfig(long s0, long s1, long s2, long s3, long s4, long s5, long s6, long s7, long s8, long s9, long s10, long s11) {
        this.spans = new long[]{s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11};
    }

    public TimeSpanConfig(long s0, long s1, long s2, long s3, long s4, long s5, long s6, long s7, long s8, long s9, long s10, int mask) {
        this(pick(mask, 0, s0), pick(mask, 1, s1), pick(mask, 2, s2), pick(mask, 3, s3), pick(mask, 4, s4), pick(mask, 5, s5),
                pick(mask, 6, s6), pick(mask, 7, s7), pick(mask, 8, s8), pick(mask, 9, s9), pick(mask, 10, s10), 0L);
    }

    private static long pick(int mask, int bit, long value) {
        return (mask & (1 << bit)) != 0 ? 0L : value;
    }
}
