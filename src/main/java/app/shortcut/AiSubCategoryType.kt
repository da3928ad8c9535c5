package app.shortcut

/** Sub-category of an AI/voice trigger shortcut: the first or second trigger, or a feature's own. */
enum class AiSubCategoryType {
    FIRST,
    SECOND,
    HEARING_MODES,
    DEFAULT
}
