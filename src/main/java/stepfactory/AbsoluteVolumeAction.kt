package stepfactory

/**
 * What the PTT flow does about the phone's absolute-volume support before the test: nothing, a
 * greylist warning step first, or only the blacklist error step.
 */
enum class AbsoluteVolumeAction {
    NONE,
    SHOW_GREYLIST_WARNING,
    SHOW_BLACKLIST_ERROR,
}
