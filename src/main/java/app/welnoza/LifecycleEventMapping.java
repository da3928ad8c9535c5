/*
 * Built once at class load: ON_PAUSE maps to 1, ON_STOP to 2, and every other event stays 0.
 */
package app.welnoza;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used by switches over lifecycle events
public abstract class LifecycleEventMapping {

    public static final int[] $SwitchMap$androidx$lifecycle$B_2;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // NoSuchFieldError is swallowed so the class still loads if a constant is absent at run
        // time.
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$B_2 = mapping;
    }
}
