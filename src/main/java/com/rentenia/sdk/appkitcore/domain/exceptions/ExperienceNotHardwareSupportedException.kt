/*
 * Exception for an experience the hardware does not support, carrying a message.
 */
package com.rentenia.sdk.appkitcore.domain.exceptions

class ExperienceNotHardwareSupportedException : Exception {
    constructor(message: String?) : super(message)
    constructor(message: String?, id: String) : super(message)
}
