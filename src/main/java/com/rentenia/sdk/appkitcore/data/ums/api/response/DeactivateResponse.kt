package com.rentenia.sdk.appkitcore.data.ums.api.response

import androidx.annotation.Keep

/** Answer to the deactivation of the signed-in account. */
@Keep
data class DeactivateResponse(
    val success: Boolean = false,
    val message: String? = null,
)
