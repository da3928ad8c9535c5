package com.rentenia.sdk.android.api.ui.data.at

import com.rentenia.sdk.android.api.ui.domain.entity.Command

/**
 * Maps [Command] enums to the actual wire/firmware names where they diverge from
 * a naive lowercase-with-dots conversion (e.g. [Command.HOTKEY_NOTIFY_0] sends as
 * `hotkey_notify.0`, not `hotkey.notify.0`). Default: lowercase + replace `_` → `.`.
 */
internal object CommandWireNames {
    /**
     * Only commands whose firmware name differs from the default conversion; MEDIA_PLAY_TOGGLE
     * would otherwise send media.play.toggle instead of media.play_pause.
     */
    private val overrides = mapOf(
        Command.HOTKEY_NOTIFY_0 to "hotkey_notify.0",
        Command.HOTKEY_NOTIFY_1 to "hotkey_notify.1",
        Command.HOTKEY_NOTIFY_2 to "hotkey_notify.2",
        Command.HOTKEY_NOTIFY_3 to "hotkey_notify.3",
        Command.HOTKEY_NOTIFY_4 to "hotkey_notify.4",
        Command.HOTKEY_NOTIFY_5 to "hotkey_notify.5",
        Command.MEDIA_PLAY_TOGGLE to "media.play_pause",
        Command.SPOTIFY_ONE_TOUCH to "spotify.onetouch",
        Command.EQ_CYCLE          to "device.eq_cycle",
    )

    /**
     * Overrides win; otherwise a name like A_B becomes a.b, so every underscore turns into a dot.
     */
    fun toAtString(command: Command): String =
        overrides[command] ?: command.name.lowercase().replace("_", ".")

    /** Override wire name, or null if the default lowercase+dots conversion applies. */
    fun wireName(command: Command): String? = overrides[command]
}
