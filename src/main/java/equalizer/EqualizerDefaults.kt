package equalizer

import app.equalizer.DEFAULT_GAINS

/** The EQ defaults shared by the device plug-in and the EQ database. */
object EqualizerDefaults {
    /** The flat band gains (0 dB on every band), as the plug-in sends them when EQ is off. */
    val defaultGains: ByteArray get() = DEFAULT_GAINS
}
