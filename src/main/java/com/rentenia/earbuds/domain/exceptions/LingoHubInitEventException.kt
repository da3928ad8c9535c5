/*
 * Takes no arguments; every instance has the same fixed message and no cause.
 */
package com.rentenia.earbuds.domain.exceptions

class LingoHubInitEventException : Exception("Lingohub initialised")
