package components

/** The height class of a styled button (button.StyledText). */
enum class ComposeContentSize { Large }

/** What a styled button shows (button.StyledText): its text. */
enum class ComposeContentType { TEXT }
