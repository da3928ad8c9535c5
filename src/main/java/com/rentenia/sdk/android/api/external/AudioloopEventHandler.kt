package com.rentenia.sdk.android.api.external

/**
 * Receives the events of an [Audioloop]; registered with Audioloop.registerEventHandler.
 */
interface AudioloopEventHandler
