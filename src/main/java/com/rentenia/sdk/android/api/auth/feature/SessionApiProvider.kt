/*
 * Exposes one SessionAuthApi instance to code that holds an implementation.
 */
package com.rentenia.sdk.android.api.auth.feature

import com.rentenia.sdk.android.api.external.SessionAuthApi

interface SessionApiProvider {

    val sessionAuthApi: SessionAuthApi
}
