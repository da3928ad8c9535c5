/*
 * Exception with neither message nor cause, so only its type carries information.
 */
package com.rentenia.sdk.appkitcore.domain.exceptions

class GuestDeviceApiException() : Exception()
