package app.query

/**
 * The query whether the phone applies absolute volume to the connected headphone, handed to
 * AbsoluteVolumeChecker (the hearing-test view model builds it with no arguments). The checker
 * answers the query itself for a partner headphone (queryAbsoluteVolumeSupport).
 */
class IsAbsoluteVolumeSupportedQuery
