package com.rentenia.sdk.android.api.model.config

/**
 * Thrown by [DeviceConfig.Builder.build] with every issue that the validation found.
 */
class VerificationError(val issues: List<ValidationIssue>) :
    Exception(issues.joinToString(separator = "\n") { it.message })
