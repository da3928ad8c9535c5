/*
 * Carries no data: its only field defaults to Unit, so every instance is equal.
 */
package com.rentenia.sdk.android.api.model.auth

data class EncryptionArtifacts(
    val placeholder: Unit = Unit,
)
