package audio

/** The hearing mode (ANC, transparency or off), under the name the scanning mapper imports. */
typealias AncMode = app.anc.AncMode
