package com.rentenia.sdk.android.api.model.udc

/**
 * Whether a data-chain stream is running.
 */
enum class DataStreamState {
    ACTIVE,
    INACTIVE
}
