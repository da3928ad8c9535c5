/*
 * Builds an array indexed by Lifecycle.Event ordinal that maps ON_START to 1, ON_STOP to 2 and
 * every other event to 0.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

// Таблица номеров событий жизненного цикла для switch по ним
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$B_2;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // A constant missing at runtime only leaves its slot at 0; the class still loads.
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$B_2 = ordinals;
    }
}
