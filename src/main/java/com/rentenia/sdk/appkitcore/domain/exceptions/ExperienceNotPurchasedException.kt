/*
 * Exception for an experience that is not purchased, carrying an optional message.
 */
package com.rentenia.sdk.appkitcore.domain.exceptions

class ExperienceNotPurchasedException(message: String?) : Exception(message)
