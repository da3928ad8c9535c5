/*
 * Lists eight head movements: nod, shake, and looking or rolling in directions, with getEntries
 * returning them in declaration order.
 */
package app.headset;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HeadGestureType {
    NOD,
    SHAKE,
    LOOK_UP,
    LOOK_DOWN,
    ROLL_RIGHT,
    ROLL_LEFT,
    LOOK_RIGHT,
    LOOK_LEFT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
