/*
 * Carries no message or cause; only its type holds meaning.
 */
package com.rentenia.sdk.appkit.domain.exceptions

class NoInternetConnectionException : Exception()
