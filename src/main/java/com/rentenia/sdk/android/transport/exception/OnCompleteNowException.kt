package com.rentenia.sdk.android.transport.exception

/**
 * Thrown inside a response stream when the final frame has arrived; the stream operators turn it
 * into a normal completion.
 */
class OnCompleteNowException : Exception("Stream completed by final frame")
