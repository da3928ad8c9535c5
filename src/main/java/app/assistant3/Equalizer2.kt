/*
 * A VoiceFunction whose name is built from its ID, so "bass" gives "bass_equalizer_mode".
 */
package app.assistant3

data class Equalizer2(val equalizerID: String): VoiceFunction{
    override fun getFunctionName(): String = "${equalizerID}_equalizer_mode"

    override fun toString(): String = "Equalizer(equalizerID=$equalizerID)"
}
