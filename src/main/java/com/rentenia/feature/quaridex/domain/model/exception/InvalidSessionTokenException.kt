/*
 * Exception with a fixed message about a refused or empty session token.
 */
package com.rentenia.feature.quaridex.domain.model.exception

class InvalidSessionTokenException() : Exception("Session Token was refused or is empty")
