package audio.curation

/** An audio-curation request parameter carrying one value (e.g. the ANC state). */
data class SingleValueParam(val value: Int)
