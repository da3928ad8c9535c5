package app.shortcut

/**
 * Sub-category of an AI/voice trigger shortcut: the first or second trigger, the assistant (AI)
 * itself, the hearing modes, or a feature's default.
 */
enum class AiSubCategoryType {
    FIRST,
    SECOND,
    AI,
    HEARING_MODES,
    DEFAULT
}

/** The AI sub-category type under the names some feature providers use. */
typealias AiSubCategoryHolder = AiSubCategoryType

typealias AiShortcutType = AiSubCategoryType
