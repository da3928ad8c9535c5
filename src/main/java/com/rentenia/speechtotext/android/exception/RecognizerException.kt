/*
 * SttException subtype that overrides only the message, taken from its constructor.
 */
package com.rentenia.speechtotext.android.exception

class RecognizerException(override val message: String?) : SttException()
