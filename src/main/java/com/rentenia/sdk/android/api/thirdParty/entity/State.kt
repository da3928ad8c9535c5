/*
 * Two-valued switch state, without the PERMANENTLY option that LatencyMode has.
 */
package com.rentenia.sdk.android.api.thirdParty.entity

enum class State { ON, OFF }
