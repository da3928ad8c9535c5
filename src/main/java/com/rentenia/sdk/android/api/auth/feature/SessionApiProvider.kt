package com.rentenia.sdk.android.api.auth.feature

import com.rentenia.sdk.android.api.external.SessionAuthApi

/**
 * Exposes the session auth API to whoever holds this provider.
 */
internal interface SessionApiProvider {

    val sessionAuthApi: SessionAuthApi
}
