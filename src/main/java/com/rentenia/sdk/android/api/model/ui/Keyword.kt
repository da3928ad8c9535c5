/*
 * Defines a closed set of keyword values: fixed commands as singleton objects, plus two data
 * classes that carry an integer amount. Every keyword exposes a lazily computed upper-snake-case
 * name. That name is derived from its runtime class name using the top-level boundary pattern. The
 * companion's entries list holds all 22 singletons plus one zero-amount instance of each
 * quantifiable kind.
 */
package com.rentenia.sdk.android.api.model.ui

import androidx.annotation.Keep

/**
 * Matches each boundary between a lower-case letter or digit and the upper-case letter after it.
 */
private val namePattern = Regex("(?<=[a-z0-9])(?=[A-Z])")

@Keep
sealed class Keyword {

    // Computed once per instance on first access, from the class's simple name rather than
    // toString. For example, VolumeUpBy(5) and VolumeUpBy(0) both yield VOLUME_UP_BY, because the
    // amount plays no part in the name.
    val name by lazy { deriveName(this) }

    // Each singleton's toString returns text equal to its class name, so printing a keyword shows
    // the same words that name splits and upper-cases.
    data object Accept : Keyword() {
        override fun toString(): String = "Accept";
    }

    data object Reject : Keyword() {
        override fun toString(): String = "Reject";
    }

    data object VolumeUp : Keyword() {
        override fun toString(): String = "VolumeUp";
    }

    data object VolumeDown : Keyword() {
        override fun toString(): String = "VolumeDown";
    }

    data object Next : Keyword() {
        override fun toString(): String = "Next";
    }

    data object Previous : Keyword() {
        override fun toString(): String = "Previous";
    }

    data object Play : Keyword() {
        override fun toString(): String = "Play";
    }

    data object Pause : Keyword() {
        override fun toString(): String = "Pause";
    }

    data object TransparentOn : Keyword() {
        override fun toString(): String = "TransparentOn";
    }

    data object TransparentOff : Keyword() {
        override fun toString(): String = "TransparentOff";
    }

    data object Spotify : Keyword() {
        override fun toString(): String = "Spotify";
    }

    data object NotDetected : Keyword() {
        override fun toString(): String = "NotDetected";
    }

    data object Alexa : Keyword() {
        override fun toString(): String = "Alexa";
    }

    data object Assistant : Keyword() {
        override fun toString(): String = "Assistant";
    }

    data object TakePhoto : Keyword() {
        override fun toString(): String = "TakePhoto";
    }

    data object AncOn : Keyword() {
        override fun toString(): String = "AncOn";
    }

    data object AncOff : Keyword() {
        override fun toString(): String = "AncOff";
    }

    data object BassUp : Keyword() {
        override fun toString(): String = "BassUp";
    }

    data object BassDown : Keyword() {
        override fun toString(): String = "BassDown";
    }

    data object SpatialOff : Keyword() {
        override fun toString(): String = "SpatialOff";
    }

    data object SpatialFixedToRoom : Keyword() {
        override fun toString(): String = "SpatialFixedToRoom";
    }

    data object SpatialFixedToHead : Keyword() {
        override fun toString(): String = "SpatialFixedToHead";
    }

    // Both subclasses forward their by argument here, so value always equals by. This lets callers
    // read the amount without knowing which subclass they hold.
    sealed class QuantifiableKeyword(val value: Int) : Keyword() {
        data class VolumeUpBy(val by: Int) : QuantifiableKeyword(by)
        data class VolumeDownBy(val by: Int) : QuantifiableKeyword(by)
    }

    companion object {

        /**
         * Built on first access, with the singletons in declaration order followed by the two
         * quantifiable kinds. Those two entries carry zero, and data-class equality compares by.
         * So VolumeUpBy(3) == VolumeUpBy(0) is false, and a lookup with == or contains will not
         * match a non-zero amount; compare by class or by name instead.
         */
        val entries: List<Keyword> by lazy {
            listOf(
                Accept,
                Reject,
                VolumeUp,
                VolumeDown,
                Next,
                Previous,
                Play,
                Pause,
                TransparentOn,
                TransparentOff,
                Spotify,
                NotDetected,
                Alexa,
                Assistant,
                TakePhoto,
                AncOn,
                AncOff,
                BassUp,
                BassDown,
                SpatialOff,
                SpatialFixedToRoom,
                SpatialFixedToHead,
                QuantifiableKeyword.VolumeUpBy(0),
                QuantifiableKeyword.VolumeDownBy(0),
            )
        }

        // Splits the class name with the top-level namePattern and upper-cases it, e.g. AncOn -> ANC_ON.
        private fun deriveName(keyword: Keyword): String =
            keyword::class.simpleName!!.replace(namePattern, "_").uppercase()
    }
}
