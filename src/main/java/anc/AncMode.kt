package anc

/** The hearing mode (ANC, transparency or off); see app.anc.AncMode. */
typealias AncMode = app.anc.AncMode
