/*
 * Two app lifecycle events, each paired with the string name it is reported under; getEntries
 * returns a Kotlin entries list built once from values().
 */
package app.audio;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioAppEvent {

    OPEN("AudioAppOpen"),
    CLOSE("AudioAppClose"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String eventName;

    AudioAppEvent(String eventName) {
        this.eventName = eventName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getEventName() {
        return eventName;
    }
}
