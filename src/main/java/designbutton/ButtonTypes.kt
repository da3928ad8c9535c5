package designbutton

/** What a design-system button shows: its text, or only its icon. */
enum class ButtonContentType { TEXT, IMAGE }

/** Height class of a design-system button. */
enum class ButtonSize(val heightDp: Int) {
    Small(36),
    Large(52),
}
