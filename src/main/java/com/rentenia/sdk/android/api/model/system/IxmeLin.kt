package com.rentenia.sdk.android.api.model.system

/**
 * The headset's voice-prompt pack: the default one, or a custom pack by name.
 */
sealed class IxmeLin {

    object Default : IxmeLin() {
        override fun toString(): String = "Default"
    }

    data class Custom(val name: String) : IxmeLin()
}
