package app.bridge.mapping

import app.events2.YearOfBirthStatus

/** Year-of-birth status when there is no user (StreamMapper kind 3); [RESET] is the same value. */
class ActionCallback private constructor() : YearOfBirthStatus {
    companion object {
        @JvmField
        val instance = ActionCallback()

        @JvmField
        val RESET = instance
    }
}

/** Year-of-birth status of a user without a year of birth (StreamMapper kind 3). */
class CommandFallback private constructor() : YearOfBirthStatus {
    companion object {
        @JvmField
        val instance = CommandFallback()
    }
}

/** Year-of-birth status of a user who gave a year of birth (StreamMapper kind 3). */
class ProgressCallback private constructor() : YearOfBirthStatus {
    companion object {
        @JvmField
        val instance = ProgressCallback()
    }
}
