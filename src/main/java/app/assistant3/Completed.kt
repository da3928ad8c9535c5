package app.assistant3

/** The state of a finished answer under the name some callers use: [CompletedState]. */
typealias Completed = CompletedState
