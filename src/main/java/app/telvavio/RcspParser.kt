package app.telvavio

/** Reads RCSP responses from the headset; a response state is built from it and a [RawResponse]. */
class RcspParser
