/*
 * Session hooks: onActive suspends and takes a channel name, while onInactive is not a suspend
 * function.
 */
package com.rentenia.sdk.android.api.external

interface AudioloopControl {

    suspend fun onActive(channel: String)

    fun onInactive()

}
