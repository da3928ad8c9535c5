/*
 * Lists four environments; @Keep protects the enum from shrinking and renaming.
 */
package com.dorririx.data.model

import androidx.annotation.Keep

@Keep
enum class Environment {
    PRODUCTION,
    DEVELOPMENT,
    STAGING,
    TEST
}
