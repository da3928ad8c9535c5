package screens

/** What a shortcut screen shows: a [title], a [text] and the label of its one action. */
class ScreenModel(
    val title: String,
    val text: String,
    val actionLabel: String,
)
