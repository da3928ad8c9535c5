package app.theme2

/**
 * The voice-control feature's look as the feature list shows it: its [colors] (null until the
 * app's theme sets them) and its [icon].
 */
object VoiceControlTheme {

    @JvmField
    var colors: VoiceControlColors? = null

    @JvmField
    var icon: VoiceControlIcon = VoiceControlIcon(android.R.drawable.ic_btn_speak_now)
}

/** A drawable resource used as the voice-control feature's icon. */
class VoiceControlIcon(@JvmField val resId: Int)
