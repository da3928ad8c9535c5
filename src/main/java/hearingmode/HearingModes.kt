package hearingmode

/** The supported hearing modes of a device (see anc.AudioListener). */
typealias AudioListener = anc.AudioListener
typealias AncHearingMode = anc.AncHearingMode
typealias TransparencyHearingMode = anc.TransparencyHearingMode
typealias AncTransparencyHearingMode = anc.AncTransparencyHearingMode
