/*
 * Exception carrying a fixed message for when no update is needed.
 */
package com.rentenia.plugins.galvozo.exception

class NoUpdateRequiredException : Exception("No update required")
