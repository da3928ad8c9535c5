package analytics

/** A screen view to record through the kit's analytics (AudioModel.logScreen): the screen's name. */
data class ScreenEvent(val screenName: String)
