package com.rentenia.sdk.android.api.model.mimi

/**
 * A hearing-personalisation preset: its id and its opaque payload.
 */
data class MimiPreset(val id: String, val payload: String)
