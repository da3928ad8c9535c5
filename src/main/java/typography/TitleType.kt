package typography

/** The text style a title is drawn in. */
enum class TitleType { HEADLINE }
