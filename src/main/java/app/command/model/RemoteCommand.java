/*
 * Maps each remote command constant to the command string returned by getCommandName. Most strings
 * use a cmd_ prefix and snake case, and the string can differ from the constant name. For example,
 * ANC_ON sends cmd_enable_active_noise_reduction and TAKE_PHOTO sends cmd_take_picture.
 */
package app.command.model;

import org.jetbrains.annotations.NotNull;

public enum RemoteCommand {
    SPOTIFY("cmd_spotify"),
    PLAY("cmd_play"),
    PAUSE("cmd_pause"),
    NEXT("cmd_next"),
    PREVIOUS("cmd_previous"),
    VOLUME_UP("cmd_volume_up"),
    /**
     * Stepped variants append the step count, so VOLUME_UP_3 yields cmd_volume_up_3_step, while
     * plain VOLUME_UP carries no count.
     */
    VOLUME_UP_1("cmd_volume_up_1_step"),
    VOLUME_UP_2("cmd_volume_up_2_step"),
    VOLUME_UP_3("cmd_volume_up_3_step"),
    VOLUME_UP_4("cmd_volume_up_4_step"),
    VOLUME_UP_5("cmd_volume_up_5_step"),
    VOLUME_DOWN("cmd_volume_down"),
    VOLUME_DOWN_1("cmd_volume_down_1_step"),
    VOLUME_DOWN_2("cmd_volume_down_2_step"),
    VOLUME_DOWN_3("cmd_volume_down_3_step"),
    VOLUME_DOWN_4("cmd_volume_down_4_step"),
    VOLUME_DOWN_5("cmd_volume_down_5_step"),
    SPATIAL_OFF("cmd_spatial_off"),
    SPATIAL_FIXED_TO_ROOM("cmd_spatial_fixed_to_room"),
    SPATIAL_FIXED_TO_HEAD("cmd_spatial_fixed_to_head"),
    TRANSPARENCY_ON("cmd_transparency_on"),
    TRANSPARENCY_OFF("cmd_transparency_off"),
    ANC_ON("cmd_enable_active_noise_reduction"),
    ANC_OFF("cmd_disable_active_noise_reduction"),
    BASS_UP("cmd_bass_up"),
    BASS_DOWN("cmd_bass_down"),
    TAKE_PHOTO("cmd_take_picture"),
    ASSISTANT("cmd_assistant"),
    /**
     * This string and the next two contain spaces and lack the cmd_ prefix, so any matching on
     * that prefix or on underscores will not treat them like the others.
     */
    ASSISTANT_PREMIUM("hey assistant"),
    ACCEPT("accept telephony"),
    REJECT("reject telephony"),
    RECORD("cmd_record");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getCommandName() {
        return commandName;
    }

    @NotNull
    private final String commandName;

    RemoteCommand(String commandName) {
        this.commandName = commandName;
    }

}
