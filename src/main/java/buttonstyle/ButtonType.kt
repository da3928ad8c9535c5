package buttonstyle

/** What a design-system button shows: text or an image. */
enum class ButtonType {
    TEXT,
    IMAGE,
}
