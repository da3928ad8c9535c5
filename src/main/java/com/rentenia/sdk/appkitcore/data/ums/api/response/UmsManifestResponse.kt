package com.rentenia.sdk.appkitcore.data.ums.api.response

import androidx.annotation.Keep

/** The user-management manifest: the sign-in strategies the backend offers. */
@Keep
data class UmsManifestResponse(
    val strategies: List<UmsStrategyResponse> = emptyList(),
)

/** One sign-in strategy, e.g. type "passwordless", with the client id to use for it. */
@Keep
data class UmsStrategyResponse(
    val type: String,
    val clientId: String?,
)
