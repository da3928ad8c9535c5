/*
 * SttException subtype whose message and cause both come from the constructor.
 */
package com.rentenia.speechtotext.android.exception

class ModelException(override val message: String?, override val cause: Throwable?) : SttException()
