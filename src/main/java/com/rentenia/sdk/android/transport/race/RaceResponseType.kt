/*
 * Names the two response kinds, command acknowledgment and event notification.
 */
package com.rentenia.sdk.android.transport.race

enum class RaceResponseType {
    COMMAND_ACKNOWLEDGMENT,
    EVENT_NOTIFICATION
}
