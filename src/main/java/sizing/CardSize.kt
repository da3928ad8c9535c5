package sizing

/** The size class of a store card (app/store5 switches on it: LARGE, then SMALL). */
enum class CardSize { LARGE, SMALL }
