package com.rentenia.speechtotext.android.exception

/**
 * Base of the speech-to-text errors (model loading, recognizer creation); the subclasses supply
 * message and cause.
 */
open class SttException : Exception()
