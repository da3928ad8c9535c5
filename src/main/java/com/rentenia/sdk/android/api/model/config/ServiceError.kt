/*
 * A validation issue about a configuration's services, parcelable with its message.
 */
package com.rentenia.sdk.android.api.model.config

import kotlinx.parcelize.Parcelize

@Parcelize
class ServiceError(override val message: String) : ValidationIssue {
    override fun toString(): String = "ServiceError(message='$message')"
}
