/*
 * Holds a drawable resource id for each voice command, and every default is a stock
 * android.R.drawable icon. Several commands share one drawable. These include the on and off pairs
 * of transparency, shuffle, repeat, game mode and equalizer, as well as equalizerNext, rejectCall
 * with endCall, and acceptCall with redial. Because this is a data class, another set can be made
 * with copy(), changing only the commands that need their own drawable while the rest keep these
 * defaults.
 */
package commandicons

/**
 * The drawable of each voice command's icon (voicecommands.CommandsResourcesViewStateMapper picks
 * one per command). [current] is the set in use; its values are plain platform drawables.
 */
data class CommandIcons(
    val play: Int = android.R.drawable.ic_media_play,
    val pause: Int = android.R.drawable.ic_media_pause,
    val nextTrack: Int = android.R.drawable.ic_media_next,
    val previousTrack: Int = android.R.drawable.ic_media_previous,
    val volumeUp: Int = android.R.drawable.ic_lock_silent_mode_off,
    val volumeDown: Int = android.R.drawable.ic_lock_silent_mode,
    val acceptCall: Int = android.R.drawable.sym_action_call,
    val rejectCall: Int = android.R.drawable.ic_menu_close_clear_cancel,
    val endCall: Int = android.R.drawable.ic_menu_close_clear_cancel,
    val muteCall: Int = android.R.drawable.ic_lock_silent_mode,
    val unmuteCall: Int = android.R.drawable.ic_lock_silent_mode_off,
    val redial: Int = android.R.drawable.sym_action_call,
    val batteryStatus: Int = android.R.drawable.ic_lock_idle_low_battery,
    val noiseCancellingOn: Int = android.R.drawable.ic_lock_silent_mode,
    val noiseCancellingOff: Int = android.R.drawable.ic_lock_silent_mode_off,
    val transparencyOn: Int = android.R.drawable.ic_menu_view,
    val transparencyOff: Int = android.R.drawable.ic_menu_view,
    val normalMode: Int = android.R.drawable.ic_menu_revert,
    val assistant: Int = android.R.drawable.ic_btn_speak_now,
    val currentTime: Int = android.R.drawable.ic_menu_recent_history,
    val shuffleOn: Int = android.R.drawable.ic_menu_rotate,
    val shuffleOff: Int = android.R.drawable.ic_menu_rotate,
    val repeatOn: Int = android.R.drawable.ic_menu_revert,
    val repeatOff: Int = android.R.drawable.ic_menu_revert,
    val trackRating: Int = android.R.drawable.btn_star,
    val gameModeOn: Int = android.R.drawable.ic_media_ff,
    val gameModeOff: Int = android.R.drawable.ic_media_ff,
    val spatialAudio: Int = android.R.drawable.ic_menu_compass,
    val equalizerOn: Int = android.R.drawable.ic_menu_manage,
    val equalizerOff: Int = android.R.drawable.ic_menu_manage,
    val equalizerNext: Int = android.R.drawable.ic_menu_manage,
) {
    // current is built once from the defaults and is a val, so every reader gets the same
    // instance.
    companion object {
        /** The icon set in use. */
        val current = CommandIcons()
    }
}
