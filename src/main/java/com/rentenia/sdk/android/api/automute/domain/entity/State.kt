/*
 * Domain on/off value used for both the feature and sound-icon settings.
 */
package com.rentenia.sdk.android.api.automute.domain.entity

enum class State {
    ON,
    OFF
}
