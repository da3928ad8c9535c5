package app.device6

/**
 * One package of the voice stream that [JieLiVoiceStreamPlugin.observePcmStream] hands out: the
 * decoded PCM chunks (16-bit little-endian) of one decode step.
 */
typealias OpusVoicePackage = ArrayList<ByteArray>
