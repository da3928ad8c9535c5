package app.media5;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the different media control commands that can be sent.
 */
public enum MediaCommand {

    /**
     * Each parameter name is the lower-case form of its constant's name.
     */
    PLAY("play"),
    PAUSE("pause"),
    NEXT("next"),
    PREVIOUS("previous");

    /**
     * The parameter name associated with this command.
     */
    @NotNull
    private final String parameterName;

    /**
     * This is built once from values(), so getEntries() returns the same instance on every call.
     */
    private static final EnumEntries<MediaCommand> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MediaCommand> getEntries() {
        return ENTRIES;
    }

    MediaCommand(String parameterName) {
        this.parameterName = parameterName;
    }

    @NotNull
    public final String getParameterName() {
        return this.parameterName;
    }

}
