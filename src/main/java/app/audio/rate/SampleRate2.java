/*
 * Maps short codes to audio sample rates in both directions: valueOf finds the constant for a
 * code, and getSampleRateValue gives that constant's rate in Hz. Code order is not rate order;
 * code 0 is 32000 Hz and code 4 is 8000 Hz.
 */
package app.audio.rate;

import java.util.HashMap;
import java.util.Map;

public enum SampleRate2 {
    R32((short) 0),
    R441((short) 1),
    R48((short) 2),
    R16((short) 3),
    R8((short) 4),
    R882((short) 5),
    R96((short) 6),
    R24((short) 7),
    R50((short) 8),
    R192((short) 9);
    /**
     * The static block below fills this map. Static initializers run in textual order, so the map
     * already exists when the loop uses it.
     */
    private static Map<Short, SampleRate2> sampleRateMap = new HashMap();
    private short value;

    /**
     * Returns null for a code that no constant has, such as 10.
     */
    public static SampleRate2 valueOf(short value) {
        return (SampleRate2) sampleRateMap.get(Short.valueOf(value));
    }

    static {
        for (SampleRate2 b : values()) {
            sampleRateMap.put(Short.valueOf(b.value), b);
        }
    }

    private SampleRate2(short value) {
        this.value = value;
    }

    public int getSampleRateValue() {
        switch (this) {
            case R8:
                return 8000;
            case R16:
                return 16000;
            case R24:
                return 24000;
            case R32:
                return 32000;
            case R441:
                return 44100;
            case R48:
                return 48000;
            case R50:
                return 50000;
            case R882:
                return 88200;
            case R96:
                return 96000;
            case R192:
                return 192000;
            // No current constant reaches this case. A new constant left out of the switch would
            // return 0.
            default:
                return 0;
        }
    }

    public short getValue() {
        return this.value;
    }
}
