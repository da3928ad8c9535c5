/*
 * Exception for an outdated experiences state; the @JvmOverloads no-argument constructor supplies
 * the default message.
 */
package com.rentenia.sdk.appkitcore.domain.exceptions

class ExperiencesStateOutdatedException @JvmOverloads constructor(
    message: String = "Experiences state is outdated. Configuration must be reloaded."
) : Exception(message)
