/*
 * Exception for when no song is available; the thrower supplies the whole message.
 */
package com.rentenia.feature.quaridex.domain.model.exception

class NoSongAvailableException(message: String) : Exception(message)
