// Stand-in for the android-opus-codec library's format constants (com.theeasiestway.opus), which no
// registry serves.
package com.theeasiestway.opus

object Constants {

    class SampleRate private constructor(val value: Int) {
        companion object {
            fun _8000() = SampleRate(8000)
            fun _12000() = SampleRate(12000)
            fun _16000() = SampleRate(16000)
            fun _24000() = SampleRate(24000)
            fun _48000() = SampleRate(48000)
        }
    }

    class Channels private constructor(val value: Int) {
        companion object {
            fun mono() = Channels(1)
            fun stereo() = Channels(2)
        }
    }

    /** Samples per channel in one decoded frame. */
    class FrameSize private constructor(val value: Int) {
        companion object {
            fun _120() = FrameSize(120)
            fun _160() = FrameSize(160)
            fun _240() = FrameSize(240)
            fun _320() = FrameSize(320)
            fun _480() = FrameSize(480)
            fun _640() = FrameSize(640)
            fun _960() = FrameSize(960)
        }
    }
}
