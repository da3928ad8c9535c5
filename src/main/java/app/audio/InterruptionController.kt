package app.audio

/** The interruptions of one feature's audio (RentaNexComponent kind 10); built with nothing. */
class InterruptionController
